/*
 * Lets the user choose a payment method for an order and go on to pay. onCreate reads the order
 * id, order, page id and image link from the intent, binds the views, and loads the last saved
 * payment type from AppConfig. If the intent carried an order, its payment rows are drawn at once;
 * otherwise PayController is asked for pay info and the callback classes built here handle the
 * reply. renderPaymentTypes tags each row's select icon with its type code, so
 * setPaymentTypeVisible can find it later. A back press shows a cancel dialog, and payment
 * outcomes lead to PayResultActivity.
 */
package com.dralalio.app.android.ui.page.order;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppConfig;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImageLink;
import com.dralalio.app.android.bean.CYZSOrder;
import com.dralalio.app.android.controller.PayController;
import com.dralalio.app.android.controller.ResponseCallback;
import com.dralalio.app.android.listener.ItemClickListener;
import com.dralalio.app.android.ui.activity.BaseActivity;
import com.dralalio.app.android.ui.activity.PayResultActivity;
import com.dralalio.app.android.ui.dialog.PayCancelDialog;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.util.ImageLoadUtil;
import com.dralalio.app.android.widget.CYZSDraweeView;

import java.util.List;

import com.dralalio.app.android.bean.CYZSOrder$PaymentType;
/**
 * 选择支付方式页面
 */
public class MyPaySetActivity extends BaseActivity{


    /**
     * 底部的层
     */
    private View goPayLay;
    /**
     * 支付方式的布局
     */
    private LinearLayout paymentTypeLay;

    /**
     * 总共支付金额
     */
    private TextView totalPriceView;
    /**
     * 优惠信息
     */
    private TextView allDiscountTipView;

    /**
     * 限时折扣的信息
     */
    private TextView timeLimitDiscountView;

    /**
     * 去支付按钮
     */
    TextView goPayButton;

    PayController payController;

    //订单号
    String orderId;
    //订单对象
    CYZSOrder order;

    //取消支付的对话框
    private PayCancelDialog cancelDialog;

    /**
     * 是否已初始化
     */
    boolean initialized;

    String merchantCode;

    String paymentCode;

    /**
     * 页面id
     */
    private int pageId;

    /**
     * 支付方式
     */
    int paymentType;

    /**
     * 传给取消对话框的图片链接
     */
    CYZSImageLink imageLink;

    Handler uiHandler;

    private boolean paymentTypesRendered;

    ProgressDialog progressDialog = null;

    @Override
    protected void onCreate(Bundle instance) {
        // Extras are read before super.onCreate, so orderId, order, pageId and imageLink are
        // already set while the base class runs its setup.
        readIntentExtras();
        super.onCreate(instance);
        setContentView(R.layout.pay_set_lay);
        bindViews();
        // The same page id is set again in onResume, so it is restored when the user returns to
        // this screen.
        AppContext.currentPageId = pageId;
        payController = PayController.getInstance(this);
        //默认的支付方式
        paymentType = ensureDelegate();
        uiHandler = new Handler();
        // Needs uiHandler and payController, so it must run after both are assigned above.
        refreshPayment();
    }


    /**
     * 打开支付结果页
     */
    public void openPayResult(boolean success) {
        PayResultActivity.start(this, orderId, success);
    }


    /**
     * Reads the type stored by reportPageDuration under the same "payment_type" key, and returns 0
     * when nothing is stored.
     */
    private int ensureDelegate() {
        return AppConfig.getInstance().getInt("payment_type", 0);
    }


    final void reportPageDuration() {
        AppConfig.getInstance().putInt("payment_type", paymentType);
    }

    /**
     * An order passed in the intent is drawn directly, with no network request; a missing order
     * triggers a fetch for the current paymentType.
     */
    private void refreshPayment() {
        if (order != null) {
            renderPaymentTypes();
        } else {
            requestPayment(paymentType, true);
        }
    }

    private void requestPayment(int paymentType, boolean showSpin) {
        // The loading runnable fires only if 500 ms pass first; onDestroy removes it if the screen
        // closes before then.
        uiHandler.postDelayed(new LoadingDelayRunnable(this), 500);
        payController.requestPayInfo(orderId, paymentType, createPayRequest(showSpin));
    }

    private ResponseCallback createPayRequest(boolean showSpin) {
        return new PayInfoCallback(this);
    }

    /**
     * 渲染支付方式
     */
    final void renderPaymentTypes() {
        // The price can refresh on every call, but the rows are built only once per instance,
        // guarded by paymentTypesRendered.
        if (order == null || order.paymentTypes == null) {
            return;
        }
        showOrderPrice(order);
        if (paymentTypesRendered) {
            return;
        }
        paymentTypeLay.removeAllViews();
        final List<CYZSOrder$PaymentType> paymentTypes = order.paymentTypes;
        for (int i = 0; i < paymentTypes.size(); i++) {
            final CYZSOrder$PaymentType paymentType = paymentTypes.get(i);
            // Inflated with no parent, so the row's size comes from the layout params given to
            // addView below.
            View rootView = inflater.inflate(R.layout.paymenttype_common_lay, null);
            CYZSDraweeView imageView = (CYZSDraweeView) rootView.findViewById(R.id.pay_type_icon);
            View selectView = rootView.findViewById(R.id.pay_type_select_icon);
            // Codes 8, 1, 4, 64 and 2 each pass a local drawable to the icon listener; any other
            // code shows only the loading image.
            switch (paymentType.paymentType) {
                case 8:
                    ImageLoadUtil.displayImage(paymentType.image, imageView, 0, R.drawable.def_loading_img, createIconLoadListener(imageView, R.drawable.pay_zhifubao));
                    break;
                case 1:
                    ImageLoadUtil.displayImage(paymentType.image, imageView, 0, R.drawable.def_loading_img, createIconLoadListener(imageView, R.drawable.pay_zhifubao_web));
                    break;
                case 4:
                    ImageLoadUtil.displayImage(paymentType.image, imageView, 0, R.drawable.def_loading_img, createIconLoadListener(imageView, R.drawable.pay_weixin));
                    break;

                case 64:
                    ImageLoadUtil.displayImage(paymentType.image, imageView, 0, R.drawable.def_loading_img, createIconLoadListener(imageView, R.drawable.pay_find_pay));
                    break;

                case 2:
                    ImageLoadUtil.displayImage(paymentType.image, imageView, 0, R.drawable.def_loading_img, createIconLoadListener(imageView, R.drawable.pay_yinlian));
                    break;
                default:
                    ImageLoadUtil.displayImage(paymentType.image, imageView, 0, R.drawable.def_loading_img);
                    break;
            }
            // The tag is a boxed Integer, and findViewWithTag compares with equals, so an int
            // passed to setPaymentTypeVisible still matches.
            selectView.setTag(paymentType.paymentType);
            rootView.setOnClickListener(createPaymentClickListener(paymentType.paymentType));

            // Each row is 60dp tall, and every row after the first gets a 10dp gap above it.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(60.0F));
            if (i != 0) {
                params.topMargin = ScreenUtils.dpToPx(10.0F);
            }

            paymentTypeLay.addView(rootView, params);
            // Only the first isDefault entry is taken, and only when no type was saved. Example:
            // saved 0, list [4, 8 default, 2 default] gives 8; saved 4 stays 4.
            if (this.paymentType == 0 && paymentType.isDefault) {
                this.paymentType = paymentType.paymentType;
            }

        }
        // If the chosen type has no row, findViewWithTag finds nothing and no mark is shown.
        setPaymentTypeVisible(this.paymentType, true);
        paymentTypesRendered = true;
    }

    /**
     *
     * 订单价格
     */
    private void showOrderPrice(CYZSOrder order) {
        // The pay bar stays hidden until an order is available to show.
        if (goPayLay.getVisibility() == View.GONE) {
            goPayLay.setVisibility(View.VISIBLE);
        }
        totalPriceView.setText(getString(R.string.good_price, String.valueOf(order.price)));
        allDiscountTipView.setText(order.allDiscountTip);
        timeLimitDiscountView.setText(order.timeLimitDiscountTip);
        // The tip view is hidden when the tip is null or empty.
        timeLimitDiscountView.setVisibility(TextUtils.isEmpty(order.timeLimitDiscountTip) ? View.GONE : View.VISIBLE);
        // The listener is replaced each time the price is shown, so the button always has one once
        // an order exists.
        goPayButton.setOnClickListener(new GoPayClickListener2(this));
    }

    final ResponseCallback createRequestCallback() {
        return new RefreshOrderCallback(this);
    }

    @Override
    public void onPayResult(boolean success, String orderId) {
        openPayResult(success);
    }

    /**
     * Braces are stripped first, then the text between "resultStatus=" and ";memo" is taken.
     * Example: "resultStatus={x};memo={y}" becomes "resultStatus=x;memo=y" and then "x".
     */
    private String parseResultStatus(String resultString) {
        String resultStatus = resultString.replace("{", "").replace("}", "");
        return extractBetween(resultStatus, "resultStatus=", ";memo");
    }

    /**
     * The end index is the first occurrence of `to` anywhere in source. If substring throws, for
     * example because `to` is absent and indexOf gives -1, the exception is caught and the whole
     * source is returned.
     */
    private String extractBetween(String source, String from, String to) {
        String result = source;
        int startIndex = source.indexOf(from);
        int fromLen = from.length();
        try {
            if (to != null) {
                result = source.substring(startIndex + fromLen, source.indexOf(to));
            } else {
                result = source.substring(startIndex + fromLen);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled. Request code 32 with data returns without opening the result
        // page.
        if (resultCode == RESULT_OK) {
            if (requestCode == 32 && data != null) {
                return;
            }
            String payResult = null;
            if (data != null) {
                // Only "success", matched without regard to case, counts as paid; "fail", "cancel"
                // and any other value open the result page as failed.
                payResult = data.getExtras().getString("pay_result");
                //支付成功
                if ("success".equalsIgnoreCase(payResult)) {
                    openPayResult(true);
                } else if ("fail".equalsIgnoreCase(payResult)) {
                    openPayResult(false);
                } else if ("cancel".equalsIgnoreCase(payResult)) {
                    openPayResult(false);
                } else {
                    openPayResult(false);
                }
            }
        }
    }

    /**
     * 显示或隐藏某个支付方式的选中标记
     */
    void setPaymentTypeVisible(int paymentType, boolean toVisible) {
        // Both arguments match the type code tagged on a row's select icon in renderPaymentTypes.
        int value = toVisible ? View.VISIBLE : View.GONE;
        View view = paymentTypeLay.findViewWithTag(paymentType);
        if (view != null) {
            view.setVisibility(value);
        }
    }

    /**
     * 选择支付方式的点击事件
     */
    private ItemClickListener createPaymentClickListener(int paymentType) {
        return new PaymentTypeClickListener(this, paymentType);
    }

    /**
     * 支付方式图标加载的监听
     */
    private com.facebook.drawee.controller.BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo> createIconLoadListener(final CYZSDraweeView draweeView, final int resId) {
        return new PaymentIconLoadListener(this, draweeView, resId);
    }

    @Override
    public boolean interceptBack() {
        // One dialog is created lazily and reused. It is shown only when not already added,
        // visible or being removed, so repeated back presses cannot stack it.
        if (cancelDialog == null) {
            cancelDialog = new PayCancelDialog();
        }
        if (!cancelDialog.isAdded() && !cancelDialog.isVisible() && !cancelDialog.isRemoving()) {
            cancelDialog.setImageLink(imageLink);
            cancelDialog.show(getSupportFragmentManager(), "cancelDialog");
        }
        // Always returns true, so back never closes the page directly; the dialog decides.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppContext.currentPageId = pageId;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears pending messages and the delayed loading runnable, so neither runs after the
        // activity is gone.
        if (callbackHandler != null) {
            callbackHandler.removeCallbacksAndMessages(null);
        }
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Built when the instance is created, before onCreate, and bound to this activity.
     */
    public Handler callbackHandler = new PayMessageHandler(this);

    /**
     * 获取参数
     */
    private void readIntentExtras() {
        Intent intent = getIntent();

        orderId = intent.getStringExtra("extra_order_id");
        // Absent when the caller passed no order, which leaves it null and makes refreshPayment
        // request the data.
        order = intent.getParcelableExtra("extra_order");

        // Defaults to 0 when the caller gave no page id.
        pageId = intent.getIntExtra("extra_page_id", 0);
        imageLink = intent.getParcelableExtra("extra_image_link");

        initialized = true;
    }

    /**
     * 初始化view
     */
    private void bindViews() {
        paymentTypeLay = (LinearLayout) findViewById(R.id.pay_type_lay);
        goPayButton = (TextView) findViewById(R.id.pay_go_pay);
        totalPriceView = (TextView) findViewById(R.id.pay_total_price);
        timeLimitDiscountView = (TextView) findViewById(R.id.pay_timeLimit_discount_tip);
        allDiscountTipView = (TextView) findViewById(R.id.all_discount_tip);
        goPayLay = findViewById(R.id.go_pay_lay);
    }

    /**
     * Same as the five-argument form, with no image link for the cancel dialog.
     */
    public static void start(Context context, String orderId, CYZSOrder order, int pageId) {
        start(context, orderId, order, null, pageId);
    }

    /**
     * The extra keys here must match those read in readIntentExtras.
     */
    public static void start(Context context, String orderId, CYZSOrder order, CYZSImageLink imageLink, int pageId) {
        Intent intent = new Intent(context, MyPaySetActivity.class);
        intent.putExtra("extra_order_id", orderId);
        intent.putExtra("extra_order", order);
        intent.putExtra("extra_image_link", imageLink);
        intent.putExtra("extra_page_id", pageId);
        context.startActivity(intent);
    }

}
