/*
 * Shows the outcome of a payment for one order as a list whose header holds the result panel and
 * whose rows are the order's goods. onCreate stores the order id and controller before running the
 * base list setup, then draws the WAITING state. loadOrder either queries the pay status through
 * PayStatusCallback or, when the caller reported failure, draws FAILED and loads the order data
 * from page 0. updateState switches the header among its four states, and the SUCCESS path also
 * shows and animates the coupon held in the coupon field. Back navigation closes different screens
 * beneath depending on paySuccess.
 */
package com.dralalio.app.android.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.ActivityStack;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.OrderGoodsAdapter;
import com.dralalio.app.android.bean.Coupon;
import com.dralalio.app.android.controller.PayController;
import com.dralalio.app.android.controller.ResponseCallback;
import com.dralalio.app.android.data.OrderData;
import com.dralalio.app.android.ui.page.web.CyzsWebActivity;
import com.dralalio.app.android.ui.page.order.MyPaySetActivity;
import com.dralalio.app.android.util.AppContextHolder;
import com.dralalio.app.android.util.DateFormatter;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.widget.FitImageView;

public class PayResultActivity extends BaseListActivity {
    View headerView;
    OrderData orderData;
    /**
     * Read by goBack to decide how many screens to close; loadOrder sets it to false on the
     * failure path.
     */
    boolean paySuccess;
    PayController controller;
    String orderId;
    int pageIndex;
    /**
     * Header states for updateState; a value matching none of them only clears the handler
     * messages and leaves the result image as it was.
     */
    static final int WAITING = 1, SUCCESS = 2, FAILED = 4, ERROR = 8;
    /**
     * Created along with the activity; its queued messages are all dropped in onDestroy, and those
     * with ids 3 to 5 are dropped on every updateState call.
     */
    ResultHandler handler = new ResultHandler(this);
    /**
     * When this is null at the moment SUCCESS is drawn, showCoupon hides the coupon area.
     */
    Coupon coupon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These are set before super.onCreate so that overrides the base class may call during its
        // setup, such as createAdapter building OrderData from orderId, already see them.
        orderId = getIntent().getStringExtra("orderId");
        controller = PayController.getInstance(this);
        super.onCreate(savedInstanceState);
        ((ListView) listView.getRefreshableView()).setDivider(null);
        // updateState reads headerView, which only addHeaderView assigns, so the base setup must
        // already have added the header by this point.
        updateState(WAITING);
        // The error tip gets a right margin of 5% of the screen width less 20dp; on a 1080px
        // screen at density 3 that is (1080 − 60) × 0.05 = 51px.
        int marginH = (int) ((AppContext.getScreenWidth() - ScreenUtils.dpToPx(20.0F)) * 0.05);
        FrameLayout.LayoutParams errorParams = (FrameLayout.LayoutParams) headerView.findViewById(R.id.error_tip_txt_lay).getLayoutParams();
        errorParams.setMargins(0, ScreenUtils.dpToPx(20.0F), marginH, 0);

        headerView.findViewById(R.id.shopping_continue).setOnClickListener(new ShoppingContinueClickListener(this));
        headerView.findViewById(R.id.view_orders).setOnClickListener(new ViewOrdersClickListener(this));
    }


    final ResponseCallback createOrderCallback() {
        return new PayStatusCallback(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing every callback and message stops queued handler work from touching this
        // activity's views after it is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void addTitleView(RelativeLayout relativeLayout) {
        View titleView = inflater.inflate(R.layout.title_has_back_cart_btn, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) resources.getDimension(R.dimen.header_height));
        relativeLayout.addView(titleView, params);
        TextView textView = (TextView) titleView.findViewById(R.id.title_txt);
        textView.setText("支付结果");
    }

    @Override
    protected void addHeaderView(ListView listView) {
        headerView = inflater.inflate(R.layout.pay_result_top_lay, null);
        TextView payResultTips =(TextView) headerView.findViewById(R.id.pay_result_tips);
        String tipText=resources.getString(R.string.pay_result_tips);
        SpannableString ss=new SpannableString(tipText);
        // Only the last eight characters of the tip string are colored, so the resource must be at
        // least eight characters long.
        ss.setSpan(new ForegroundColorSpan(resources.getColor(R.color.cyzs_purple_D075EA)), tipText.length() - 8, tipText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        payResultTips.setText(ss);
        listView.addHeaderView(headerView);
    }

    private void initData() {
        // OrderData is created once and then reused, so createAdapter and the later loads work on
        // the same instance and the same goods list.
        if (orderData == null) {
            orderData = new OrderData(this, orderId);
        }
    }

    @Override
    protected void createAdapter() {
        // The adapter is built over orderData.goodsList, which belongs to the same OrderData that
        // loadOrder and refreshData load into.
        if (adapter == null) {
            initData();
            adapter = new OrderGoodsAdapter(this, orderData.goodsList);
        }
    }

    @Override
    protected void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    protected void loadOrder() {
        // A reported success is still confirmed through controller.queryPayStatus, whose callback
        // settles the state; a reported failure goes straight to FAILED and restarts the order
        // data at page 0.
        if (getIntent().getBooleanExtra("paySuccess", false)) {
            controller.queryPayStatus(orderId, createOrderCallback());
        } else {
            updateState(FAILED);
            paySuccess = false;
            orderData.setPageIndex(0);
            orderData.load(createLoadCallback(orderData));
        }
    }

    @Override
    protected void refreshData() {
        // Loads the next page into the same OrderData with a fresh load callback.
        orderData.loadNext(createLoadCallback(orderData));
    }

    @Override
    protected PullToRefreshBase.Mode ensureDelegate() {
        return PullToRefreshBase.Mode.DISABLED;
    }

    @Override
    protected AbsListView.OnScrollListener reportPageDuration() {
        return defaultScrollListener;
    }

    private void updateState(int state) {
        TextView recommandTxt, tipTxt, errorTipTxt2, errorTipTxt3;
        View recommandLay, tipLay;
        Drawable drawable = null;
        View ordersView, continueView;
        ImageView payAgainImage;
        View payDotLayout, buttonLayout;
        tipTxt = ((TextView) headerView.findViewById(R.id.pay_result_tips));
        recommandLay = headerView.findViewById(R.id.recommand_txt_lay);
        recommandTxt = ((TextView) headerView.findViewById(R.id.recommand_txt));
        tipLay = headerView.findViewById(R.id.error_tip_txt_lay);
        errorTipTxt2 = (TextView) headerView.findViewById(R.id.error_tip_txt2);
        errorTipTxt3 = (TextView) headerView.findViewById(R.id.error_tip_txt3);
        ordersView = headerView.findViewById(R.id.view_orders);
        continueView = headerView.findViewById(R.id.shopping_continue);
        payAgainImage = ((ImageView) headerView.findViewById(R.id.pay_again));
        buttonLayout = headerView.findViewById(R.id.button_lay);
        payDotLayout = headerView.findViewById(R.id.pay_dot_lay);

        FitImageView imageView = (FitImageView) headerView.findViewById(R.id.pay_result_image);

        // Messages 3, 4 and 5 are cleared before each redraw so that none queued for an earlier
        // state is still pending; only WAITING queues message 3 again.
        handler.removeMessages(3);
        handler.removeMessages(4);
        handler.removeMessages(5);

        // WAITING hides everything but the dot layout. SUCCESS shows the order and
        // continue-shopping buttons and the coupon. FAILED shows the tappable tip and a pay-again
        // image. ERROR shows the two error lines from AppContext and a customer-service image in
        // the same slot.
        switch (state) {
            case WAITING:
                tipTxt.setVisibility(View.GONE);
                recommandLay.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.GONE);
                tipLay.setVisibility(View.GONE);
                payDotLayout.setVisibility(View.VISIBLE);
                handler.sendEmptyMessage(3);
                drawable = resources.getDrawable(R.drawable.pay_tip_waiting);
                break;
            case SUCCESS:
                tipTxt.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.VISIBLE);
                payDotLayout.setVisibility(View.GONE);
                tipLay.setVisibility(View.GONE);
                recommandLay.setVisibility(View.VISIBLE);
                ordersView.setVisibility(View.VISIBLE);
                continueView.setVisibility(View.VISIBLE);
                payAgainImage.setVisibility(View.GONE);
                drawable = resources.getDrawable(R.drawable.pay_tip_success);
                recommandTxt.setText("大家正在买");
                AppContextHolder.refresh(-1, 1, 2);
                showCoupon();
                break;
            case FAILED:
                tipTxt.setVisibility(View.VISIBLE);
                tipTxt.setOnClickListener(new PayResultTipsClickListener(this));
                payDotLayout.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.VISIBLE);
                tipLay.setVisibility(View.GONE);
                recommandLay.setVisibility(View.VISIBLE);
                ordersView.setVisibility(View.GONE);
                continueView.setVisibility(View.GONE);
                payAgainImage.setVisibility(View.VISIBLE);
                payAgainImage.setImageResource(R.drawable.pay_again);
                payAgainImage.setOnClickListener(new PayAgainClickListener(this));
                drawable = resources.getDrawable(R.drawable.pay_tip_fail);
                recommandTxt.setText("你可能感兴趣");
                break;
            case ERROR:
                tipTxt.setVisibility(View.GONE);
                errorTipTxt2.setText(AppContext.errorTipSecondLine);
                errorTipTxt3.setText(AppContext.errorTipThirdLine);
                payDotLayout.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.VISIBLE);
                tipLay.setVisibility(View.VISIBLE);
                recommandLay.setVisibility(View.VISIBLE);
                ordersView.setVisibility(View.GONE);
                continueView.setVisibility(View.GONE);
                payAgainImage.setVisibility(View.VISIBLE);
                payAgainImage.setOnClickListener(new CustomerServiceClickListener(this));
                payAgainImage.setImageResource(R.drawable.contact_customer_service);
                drawable = resources.getDrawable(R.drawable.pay_tip_error);
                recommandTxt.setText("你可能感兴趣");
                break;
        }

        if (drawable != null) {
            // The result image is sized to the screen width less 80dp, with the drawable's
            // intrinsic width and height as the ratio; at 1080px and density 3 that width is 1080
            // − 240 = 840px.
            int screenWidth = AppContext.getScreenWidth() - ScreenUtils.dpToPx(80.0F);
            imageView.setWidthFromRatio(screenWidth, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            imageView.setImageDrawable(drawable);
        }
    }

    private void showCoupon() {
        View topLayout = headerView.findViewById(R.id.coupon_top_lay);
        if (coupon == null) {
            topLayout.setVisibility(View.GONE);
            return;
        }
        // When the coupon will expire, the name's maximum width is the screen less 155dp, minus
        // the measured will-stale label; otherwise it is the screen less 140dp. At 1080px and
        // density 3 that is 615px minus a 90px label, giving 525px, against 660px.
        int maxWidthWill = AppContext.getScreenWidth() - ScreenUtils.dpToPx(155.0F);
        int maxWidthNotWill = AppContext.getScreenWidth() - ScreenUtils.dpToPx(140.0F);
        topLayout.setVisibility(View.VISIBLE);
        Coupon coupon = this.coupon;
        TextView tipTxt = (TextView) topLayout.findViewById(R.id.coupon_desc_txt);
        // An empty tip leaves whatever text the layout already has.
        if (!TextUtils.isEmpty(coupon.tip)) {
            tipTxt.setText(coupon.tip);
        }
        View couponLayout = topLayout.findViewById(R.id.coupon_lay);
        couponLayout.setBackgroundColor(Color.rgb(254, 251, 242));
        CouponViewHolder holder = new CouponViewHolder(this);
        holder.nameTxt = (TextView) couponLayout.findViewById(R.id.coupon_name);
        holder.timeTxt = (TextView) couponLayout.findViewById(R.id.coupon_time);
        holder.priceTxt = (TextView) couponLayout.findViewById(R.id.coupon_price);
        holder.reachPriceTxt = (TextView) couponLayout.findViewById(R.id.coupon_reach_price);
        holder.willStaleTxt = (TextView) couponLayout.findViewById(R.id.coupon_will_stale);
        holder.staleDatedLay = couponLayout.findViewById(R.id.coupon_stale_dated_lay);
        holder.checkOrderView = couponLayout.findViewById(R.id.coupon_check_order);
        holder.contentLeftLay = couponLayout.findViewById(R.id.coupon_content_left_lay);
        holder.contentLay = couponLayout.findViewById(R.id.coupon_content_lay);

        String startTime = DateFormatter.formatDate(coupon.startTime);
        String endTime = DateFormatter.formatDate(coupon.endTime);
        holder.timeTxt.setText(resources.getString(R.string.my_coupon_time, startTime, endTime));

        // The name line is the owner's username when the coupon has a valid owner, else the coupon
        // name followed by the dot and all-use strings, else the all-use string alone.
        if (hasCouponOwner(coupon)) {
            holder.nameTxt.setText(coupon.user.username);
        } else if (!TextUtils.isEmpty(coupon.name)) {
            holder.nameTxt.setText(coupon.name);
            holder.nameTxt.append(resources.getString(R.string.my_coupon_dot));
            holder.nameTxt.append(resources.getString(R.string.my_coupon_all_use));
        } else {
            holder.nameTxt.setText(resources.getString(R.string.my_coupon_all_use));
        }
        String priceText;
        // Type 0 shows price and hides the threshold line; any other type shows favorablePrice
        // together with the reachPrice threshold text.
        if (coupon.type == 0) {
            priceText = String.valueOf(coupon.price);
            holder.reachPriceTxt.setVisibility(View.GONE);
        } else {
            priceText = String.valueOf(coupon.favorablePrice);
            holder.reachPriceTxt.setVisibility(View.VISIBLE);
            holder.reachPriceTxt.setText(resources.getString(R.string.my_coupon_reach_price, coupon.reachPrice));
        }
        if (hasCouponOwner(coupon)) {
            holder.contentLeftLay.setBackgroundResource(R.drawable.bg_coupon_purple_round);
        } else {
            holder.contentLeftLay.setBackgroundResource(R.drawable.bg_coupon_pink_round);
        }
        setCouponTextColor(holder, R.color.cyzs_gray_333333);
        holder.priceTxt.setText(priceText);
        // Measuring the will-stale label with its own paint gives the width that the next line
        // subtracts from the name's limit.
        int left = (int) holder.willStaleTxt.getPaint().measureText(getString(R.string.coupon_will_stale));
        holder.nameTxt.setMaxWidth(coupon.willExpired ? maxWidthWill - left : maxWidthNotWill);
        // INVISIBLE rather than GONE keeps the label's space in the layout when the coupon is not
        // about to expire.
        holder.willStaleTxt.setVisibility(coupon.willExpired ? View.VISIBLE : View.INVISIBLE);

        topLayout.setOnClickListener(new CouponClickListener(this));

        animateCoupon();
    }

    private void setCouponTextColor(CouponViewHolder holder, int color) {
        holder.nameTxt.setTextColor(resources.getColor(color));
        holder.timeTxt.setTextColor(resources.getColor(color));
    }

    private boolean hasCouponOwner(Coupon c) {
        // A user counts as owner only when present with a non-empty userId other than "0"; both
        // the name text and the purple background depend on this.
        return c.user != null && !TextUtils.isEmpty(c.user.userId) && !"0".equals(c.user.userId);
    }

    @Override
    public void goBack(View view) {
        // After success, this closes the page and an optional CyzsWebActivity or MyPaySetActivity
        // on top, then one more stack entry, and a GoodsSizeChooserActivity if one is then on top.
        if (paySuccess) {
            finish();
            Activity activity = ActivityStack.getInstance().getTopActivity();
            if (activity instanceof CyzsWebActivity) {
                ActivityStack.getInstance().finishTopActivity();
            }
            if (activity instanceof MyPaySetActivity) {
                ActivityStack.getInstance().finishTopActivity();
            }
            ActivityStack.getInstance().finishTopActivity();
            Activity nextActivity = ActivityStack.getInstance().getTopActivity();
            if (nextActivity instanceof GoodsSizeChooserActivity) {
                nextActivity.finish();
            }
        } else {
            // When paySuccess is false, only this page and a CyzsWebActivity directly beneath it
            // are closed.
            finish();
            if (ActivityStack.getInstance().getTopActivity() instanceof CyzsWebActivity) {
                ActivityStack.getInstance().finishTopActivity();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back is routed through goBack and consumed, so the hardware key closes the same
                // screens as a goBack call from a view.
                goBack(null);
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onPageDestroy() {
        super.onPageDestroy();
        // Setting resource 0 clears the result image so the view no longer holds its drawable; the
        // null check covers a header that was never inflated.
        if (headerView != null) {
            ((ImageView) headerView.findViewById(R.id.pay_result_image)).setImageResource(0);
        }
    }

    /**
     * The paySuccess extra is what loadOrder reads to choose between querying the status and
     * showing failure.
     */
    public static void start(Context context, String orderId, boolean paySuccess) {
        Intent intent = new Intent(context, PayResultActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("paySuccess", paySuccess);
        context.startActivity(intent);
    }

    /**
     * Pulses the coupon around its center. After a 500ms delay it shrinks to 0.98 in 170ms, grows
     * to 1.3 in 600ms, eases to 1.2 in 660ms, rises to 1.3 again in 500ms and returns to 1.0 in
     * 640ms, 2570ms of animation in all. Only the first step is started here; each listener is
     * given the layout and the next animation in the chain.
     */
    private void animateCoupon() {
        final View topLayout = headerView.findViewById(R.id.coupon_top_lay);
        View contentLayout = topLayout.findViewById(R.id.coupon_lay);
        final ScaleAnimation animation1 = new ScaleAnimation(1.f, 1.0f - 0.02f, 1.f, 1.0f - 0.02f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        final ScaleAnimation animation2 = new ScaleAnimation(1.0f - 0.02f, 1.3f, 1.0f - 0.02f, 1.3f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        final ScaleAnimation animation3 = new ScaleAnimation(1.3f, 1.2f, 1.3f, 1.2f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        final ScaleAnimation animation4 = new ScaleAnimation(1.2f, 1.3f, 1.2f, 1.3f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        final ScaleAnimation animation5 = new ScaleAnimation(1.3f, 1.f, 1.3f, 1.f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);

        animation1.setDuration(170L);
        animation2.setDuration(600L);
        animation3.setDuration(660L);
        animation4.setDuration(500L);
        animation5.setDuration(640L);

        animation1.setStartOffset(500L);
        animation1.setAnimationListener(new CouponShrinkListener(this, contentLayout, animation2));
        animation2.setAnimationListener(new CouponEnlargeListener(this, contentLayout, animation3));
        animation3.setAnimationListener(new CouponReduceListener(this, contentLayout, animation4));
        animation4.setAnimationListener(new CouponReenlargeListener(this, contentLayout, animation5));
        contentLayout.startAnimation(animation1);
    }
}
