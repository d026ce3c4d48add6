/*
 * Shows the outcome of a payment in a list header above a grid of goods. Launched with paySuccess
 * true, it queries the pay result through orderController with a PayResultPollCallback while
 * timerHandler drives timed state messages. Launched with paySuccess false, it shows the failure
 * state at once and loads goods from orderDataLoader. showState sets the visible header parts for
 * states 1, 2, 4 and 8; state 2 also adds a banner and either a coupon popup or a
 * notification-permission prompt. The back key and back controls end in goBack, which closes
 * further screens through ActivityStack according to backToOrder.
 */
package com.dralalio.app.android.ui.page.order.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.ActivityStack;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.GoodsGridAdapter;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSImageLinkModel;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.controller.OrderController;
import com.dralalio.app.android.data.GoodsCategorySource;
import com.dralalio.app.android.service.NotificationChecker;
import com.dralalio.app.android.ui.base.activity.BaseListActivity;
import com.dralalio.app.android.ui.page.main.NotificationPermissionDialog;
import com.dralalio.app.android.ui.page.suit.chooser.GoodsSizeChooserActivity;
import com.dralalio.app.android.ui.page.web.CyzsWebActivity;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.utils.CustomDialog;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.ScreenUtils;

/**
 * 支付结果页
 */
public class PayResultActivity extends BaseListActivity {

    /**
     * Read from the launching Intent; it keys the pay-result query, the goods loader and
     * queryParams.
     */
    String orderId;
    // 支付结果状态
    int resultState;
    /** Pay-result queries sent so far; PayResultPageHandler gives up after five. */
    int pollCount;
    /**
     * requestData's failure path sets it false; when true, goBack also closes the screens beneath
     * this page.
     */
    boolean backToOrder;

    /**
     * Coupon popup; once built it stays non-null, so showPopupDialog never builds a second one.
     */
    CustomDialog imageDialog;
    /**
     * Not assigned in this class; showBannerImage skips the banner while it is null or unusable.
     */
    CYZSImage bannerImage;
    // 活动bean
    CYZSImageLinkModel popupImageModel;
    /**
     * Receives messages 3, 4 and 5, which showState cancels on every call; onDestroy clears its
     * whole queue.
     */
    PayResultPageHandler timerHandler = new PayResultPageHandler(this);
    OrderController orderController;
    private View headerView;
    /**
     * Created lazily by initOrderData; it feeds the grid and serves both the first load and
     * loadMore.
     */
    GoodsCategorySource orderDataLoader;

    /**
     * paySuccess decides, in requestData, between querying the server and showing failure straight
     * away.
     */
    public static void start(Context context, String orderId, boolean paySuccess) {
        Intent intent = new Intent(context, PayResultActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("paySuccess", paySuccess);
        context.startActivity(intent);
    }

    @Override
    protected String getPageUrlPath() {
        return "payresult";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        orderId = getIntent().getStringExtra("orderId");
        orderController = OrderController.getInstance(this);
        super.onCreate(savedInstanceState);
        // headerView comes from onListReady, so showState and the click wiring below rely on
        // super.onCreate having built the list.
        pullRefreshList.getRefreshableView().setDivider(null);

        // 初始化状态
        showState(1);
        headerView.findViewById(R.id.switchLayout).setOnClickListener(new HeaderBackClickListener(this));
        headerView.findViewById(R.id.listener).setOnClickListener(new OrderDetailClickListener(this));

        // The order id is the only query parameter set here.
        queryParams = "orderId=" + orderId;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timerHandler != null) {
            // Dropping every pending message keeps timed state changes from running after the page
            // is gone.
            timerHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onTitleLayoutReady(RelativeLayout titleContainer) {
        View titleLayout = layoutInflater.inflate(R.layout.view_title_bar, null);
        titleContainer.addView(titleLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) resources.getDimension(R.dimen.navigator_bar_height)));

        TextView titleText = (TextView) titleLayout.findViewById(R.id.title_bar_title);
        titleText.setText("支付结果");
    }

    @Override
    protected void onListReady(ListView listView) {
        headerView = layoutInflater.inflate(R.layout.fragment_pay_result_header, null);

        // 设置提示文字的颜色
        TextView tipText = (TextView) headerView.findViewById(R.id.tvTip);
        String text = resources.getString(R.string.my_order_tip);
        SpannableString spannableString = new SpannableString(text);
        // The tip string must be at least eight characters long, since its last eight get the
        // yellow colour; e.g. a 20-character tip colours indices 12 to 19.
        spannableString.setSpan(new ForegroundColorSpan(resources.getColor(R.color.yellow_bg)), text.length() - 8, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipText.setText(spannableString);

        listView.addHeaderView(headerView);
    }

    private void initOrderData() {
        if (orderDataLoader == null) {
            orderDataLoader = new GoodsCategorySource(this, orderId);
        }
    }

    @Override
    protected void initAdapter() {
        // Adapter and loader are made once, and the grid is built on orderDataLoader.dataList.
        if (adapter == null) {
            initOrderData();
            adapter = new GoodsGridAdapter(this, orderDataLoader.dataList);
        }
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignore
    }

    /**
     * Each call builds a new PayResultPollCallback bound to this activity.
     */
    final JsonResponseHandler createPayQueryCallback() {
        return new PayResultPollCallback(this);
    }

    @Override
    protected void requestData() {
        // A missing extra counts as false, so the failure path runs.
        boolean paySuccess = getIntent().getBooleanExtra("paySuccess", false);

        // Success path: only the server query starts here, and the goods list is not loaded on
        // this branch.
        if (paySuccess) {
            // 通过接口访问结果页面
            orderController.getPayResult(orderId, createPayQueryCallback());
        } else {
            // showState(4) also cancels the timer messages started by showState(1) in onCreate;
            // the goods list then loads with sort order 0.
            showState(4);
            backToOrder = false;
            orderDataLoader.setSortOrder(0);
            orderDataLoader.load(createCallback(orderDataLoader));
        }
    }

    @Override
    protected void loadMoreData() {
        orderDataLoader.loadMore(createCallback(orderDataLoader));
    }

    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.DISABLED;
    }

    @Override
    protected AbsListView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    // 根据支付结果状态，展示页面信息提示
    void showState(int state) {
        View messageLayout = headerView.findViewById(R.id.message);
        TextView tipText = (TextView) headerView.findViewById(R.id.tvTip);
        TextView messageText = (TextView) headerView.findViewById(R.id.tvMessage);
        View supportLayout = headerView.findViewById(R.id.supportLayout);
        TextView phoneText = (TextView) headerView.findViewById(R.id.tvPhone);
        TextView timeText = (TextView) headerView.findViewById(R.id.tvTime);
        View orderButtons = headerView.findViewById(R.id.listener);
        View switchLayout = headerView.findViewById(R.id.switchLayout);
        ImageView toolbarLeft = (ImageView) headerView.findViewById(R.id.tvToolbarLeft);
        View dividerBottom = headerView.findViewById(R.id.divide_v1_mix);
        FitImageView messageImage = (FitImageView) headerView.findViewById(R.id.ivMessage);

        // 移除消息
        timerHandler.removeMessages(3);
        // With the line above, cancels pending messages 3, 4 and 5, so a timer queued for an
        // earlier state cannot fire after this change.
        timerHandler.removeMessages(4);
        timerHandler.removeMessages(5);

        Drawable messageDrawable;

        switch (state) {
            // Loading hides the tip, message, divider and support parts and posts message 3 at
            // once; the order buttons and toolbar keep their visibility.
            case 1:
                tipText.setVisibility(View.GONE);
                messageLayout.setVisibility(View.GONE);
                dividerBottom.setVisibility(View.GONE);
                supportLayout.setVisibility(View.GONE);
                timerHandler.sendEmptyMessage(3);
                messageDrawable = resources.getDrawable(R.drawable.custom_pic_loading);
                break;
            // The order-list refresh broadcast, the banner and the coupon popup are triggered only
            // from this state.
            case 2:
                // 支付成功
                tipText.setVisibility(View.GONE);
                dividerBottom.setVisibility(View.VISIBLE);
                supportLayout.setVisibility(View.GONE);
                messageLayout.setVisibility(View.VISIBLE);
                orderButtons.setVisibility(View.VISIBLE);
                switchLayout.setVisibility(View.VISIBLE);
                toolbarLeft.setVisibility(View.GONE);
                messageDrawable = resources.getDrawable(R.drawable.custom_pic_success);
                messageText.setText("大家正在买");
                BroadcastSender.sendRefreshOrderListBroadcast(-1, 1, 2);
                showBannerImage();
                showPopupDialog();
                break;
            // Failure turns the tip into a feedback link and the toolbar icon into a back button,
            // and hides the order buttons and switch layout.
            case 4:
                // 支付失败
                tipText.setVisibility(View.VISIBLE);
                tipText.setOnClickListener(new FeedbackClickListener(this));
                dividerBottom.setVisibility(View.VISIBLE);
                supportLayout.setVisibility(View.GONE);
                messageLayout.setVisibility(View.VISIBLE);
                orderButtons.setVisibility(View.GONE);
                switchLayout.setVisibility(View.GONE);
                toolbarLeft.setVisibility(View.VISIBLE);
                toolbarLeft.setImageResource(R.drawable.icon_new_back);
                toolbarLeft.setOnClickListener(new ToolbarBackClickListener(this));
                messageDrawable = resources.getDrawable(R.drawable.custom_pic_fali);
                messageText.setText("你可能感兴趣");

                break;
            // Like failure, but it also shows the support phone and hours, and the toolbar icon
            // gets a DialClickListener.
            case 8:
                tipText.setVisibility(View.GONE);
                phoneText.setText(AppContext.supportPhone);
                timeText.setText(AppContext.supportTime);
                dividerBottom.setVisibility(View.VISIBLE);
                supportLayout.setVisibility(View.VISIBLE);
                messageLayout.setVisibility(View.VISIBLE);
                orderButtons.setVisibility(View.GONE);
                switchLayout.setVisibility(View.GONE);
                toolbarLeft.setVisibility(View.VISIBLE);
                toolbarLeft.setImageResource(R.drawable.toolbar_dial);
                toolbarLeft.setOnClickListener(new DialClickListener(this));
                messageDrawable = resources.getDrawable(R.drawable.custom_pic_unsuccess);
                messageText.setText("你可能感兴趣");
                break;
            // Any other state, e.g. 3, still cancels the timers above but changes no view and
            // leaves the image as it was.
            default:
                messageDrawable = null;
                break;
        }

        // The message image gets screen width minus 80dp plus the drawable's intrinsic width and
        // height; e.g. a 1080px screen at 3x density passes 840.
        if (messageDrawable != null) {
            messageImage.setWidthFromRatio(AppContext.getScreenWidth() - ScreenUtils.dpToPx(80.0F), messageDrawable.getIntrinsicWidth(), messageDrawable.getIntrinsicHeight());
            messageImage.setImageDrawable(messageDrawable);
        }
    }

    // 显示活动banner图
    private void showBannerImage() {
        // The banner shows only when bannerImage is set and its isWHImageCanUse check passes, and
        // it spans the full screen width.
        if (bannerImage != null && bannerImage.isWHImageCanUse()) {
            FitImageView bannerImageView = (FitImageView) headerView.findViewById(R.id.ivBanner);
            bannerImageView.setWidthFromRatio(AppContext.mScreenWidth, bannerImage.width, bannerImage.height);
            ImageLoadUtils.loadImageNoHolder(bannerImage.getImage(), bannerImageView, 600);
            bannerImageView.setOnClickListener(new AwardLinkClickListener(this));

        }
    }

    // 显示优惠券遮罩
    private void showPopupDialog() {
        // Builds the popup only once and only when it has an image; in every other case the
        // notification prompt is posted instead.
        if (imageDialog == null && popupImageModel != null && popupImageModel.getImage() != null) {
            imageDialog = new CustomDialog(this, R.style.CustomDialogActivity, R.layout.pay_show_coupon_layout, -1, R.id.dialog_close);
            CustomDialog dialog = imageDialog;
            // VdsAgent.showDialog is used when the dialog is a Dialog; otherwise show() is called
            // directly.
            if (!(dialog instanceof Dialog)) {
                dialog.show();
            } else {
                VdsAgent.showDialog((Dialog) dialog);
            }
            imageDialog.setCancelOnTouchOutside(false);
            imageDialog.setRightClickListener(new DismissPopupDialogListener(this));
            imageDialog.setOnDismissListener(new PayDismissListener(this));
            FitImageView fakePicture = (FitImageView) imageDialog.findViewById(R.id.fake_picture);
            // Width is the image's own width capped at screen width minus 2×38dp; on a 1080px
            // screen at 3x density the cap is 852, so a 900px image gets 852 and a 600px image
            // gets 600.
            fakePicture.setWidthFromRatio(popupImageModel.getImage().getWidth() > AppContext.getScreenWidth() - ScreenUtils.dpToPx(38.0F) * 2 ? AppContext.getScreenWidth() -
                            ScreenUtils.dpToPx(38.0F) * 2 : popupImageModel.getImage().getWidth(), popupImageModel.getImage().getWidth(),
                    popupImageModel.getImage().getHeight());
            ImageLoadUtils.loadImageIntListener(popupImageModel.getImage().getImage(), fakePicture, 500, null, new PayAwardImageListener
                    (this));
            fakePicture.setOnClickListener(new CouponLinkClickListener(this));
        } else {
            postNotificationPrompt();
        }
    }

    @Override
    public void goBack(View v) {
        // Finishes this page and pops the top screen if it is a CyzsWebActivity or
        // MyPaySetActivity. It then pops one more screen unconditionally and finishes a
        // GoodsSizeChooserActivity if one is left on top.
        if (backToOrder) {
            finish();
            Activity activity = ActivityStack.getInstance().peekTopActivity();
            if (activity instanceof CyzsWebActivity) {
                ActivityStack.getInstance().finishTopActivity();
            }
            if (activity instanceof MyPaySetActivity) {
                ActivityStack.getInstance().finishTopActivity();
            }
            ActivityStack.getInstance().finishTopActivity();
            Activity topActivity = ActivityStack.getInstance().peekTopActivity();
            if (topActivity instanceof GoodsSizeChooserActivity) {
                topActivity.finish();
            }
        } else {
            // Otherwise only a CyzsWebActivity on top is closed along with this page.
            finish();
            if (ActivityStack.getInstance().peekTopActivity() instanceof CyzsWebActivity) {
                ActivityStack.getInstance().finishTopActivity();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        switch (keyCode) {
            // Back is consumed and routed through goBack, so the unwinding there also applies to
            // the hardware key.
            case KeyEvent.KEYCODE_BACK:
                goBack(null);
                result = true;
                break;
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

    @Override
    public void onPreDestroy() {
        super.onPreDestroy();
        // Clears the message image before teardown; headerView is null if onListReady never ran.
        if (headerView != null) {
            ((ImageView) headerView.findViewById(R.id.ivMessage)).setImageResource(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 通知权限已开启时关闭提示弹窗
        NotificationPermissionDialog dialog = (NotificationPermissionDialog) getSupportFragmentManager()
                .findFragmentByTag("notification");
        // Closes the prompt tagged "notification" on return once notifications are on, e.g. after
        // the user enabled them in system settings.
        if (dialog != null && NotificationChecker.AppSettingsNavigator.isNotificationEnabled(this)) {
            dialog.dismiss();
        }
    }

    /**
     * Does nothing when notifications are already enabled; otherwise it runs the prompt task 100
     * ms later on a new Handler.
     */
    final void postNotificationPrompt() {
        if (!NotificationChecker.AppSettingsNavigator.isNotificationEnabled(this)) {
            new Handler().postDelayed(new ShowNotificationDialogTask(this), 100L);
        }
    }

}
