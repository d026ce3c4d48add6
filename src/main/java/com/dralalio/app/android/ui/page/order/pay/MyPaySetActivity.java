/*
 * Lets the user pick a payment method for one order and pay with it. onCreate reads the order id,
 * an optional order, the page id, an image link and a result URL from the intent, then binds views
 * and restores the last saved payment type. If an order was passed in, its payment types are
 * rendered directly; otherwise they are requested through OrderController. showPaymentTypes fills
 * the price header and builds one row per payment type, tagging each row's checkbox with its type
 * so setPaymentTypeVisible can find it by tag. onActivityResult ends in onPayFinished, which opens
 * the result page or unwinds the activity stack to the redirect URL, and back presses are turned
 * into a cancel-confirmation dialog.
 */
package com.dralalio.app.android.ui.page.order.pay;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.ActivityStack;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImageLink;
import com.dralalio.app.android.bean.CYZSOrder;
import com.dralalio.app.android.bean.CYZSOrder$PaymentType;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.controller.OrderController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.order.list.MyOrderActivity;
import com.dralalio.app.android.ui.page.web.CyzsWebActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.wxapi.WXPayEntryActivity;
import com.dralalio.common.util.ScreenUtils;

/**
 * 选择支付方式的界面
 */
public class MyPaySetActivity extends BaseActivity {

    /**
     * Obtained in onCreate; requestPayment sends its selectPaymentType calls through it.
     */
    OrderController payController;
    boolean intentParsed; // intent中的参数已经被解析并赋值
    CYZSOrder order; // intent extra中传入的order —— 如果order不为空，后面不会再发订单请求

    /**
     * Starts as the saved preference, or 0 if none; showPaymentTypes replaces 0 with the type of
     * the entry marked default, and savePaymentType persists it.
     */
    int paymentType;
    TextView payButton;
    CYZSImageLink imageLink;
    /**
     * Stays null unless launch was given a non-empty redirectUrl; it picks the branch in
     * onPayFinished and is handed to the cancel dialog.
     */
    String resultUrl;
    ProgressDialog progressDialog = null; // loading进度条
    private OrderPayCancelDialog cancelDialog; // 放弃支付确认框
    private int pageId;

    // 头
    private View priceLayout;
    private TextView priceText, timeLimitText, discountText;
    private LinearLayout agentPayLayout; // 找人代付
    private LinearLayout paymentTypeContainer; // 支付方式列表

    String subtitle;
    /**
     * Created in onCreate before fetchPaymentTypes, which may call requestPayment, so it must
     * exist before the first request.
     */
    Handler loadingHandler;
    String orderId;
    String title;
    /**
     * Once true, later calls to showPaymentTypes only refresh the header and never rebuild the
     * rows.
     */
    private boolean paymentTypesShown; // 是不是已经展示过了paymentType
    /**
     * Pending messages are dropped in onDestroy so queued work does not run against a destroyed
     * activity.
     */
    public Handler uiHandler = new PayResultHandler(MyPaySetActivity.this);

    // 支付完成后的跳转，success——是否支付成功
    public void onPayFinished(boolean success) {
        // With no result URL the outcome goes to the result page. Otherwise this page finishes,
        // and the code checks the top of ActivityStack four times in a fixed order. At each check
        // it pops that one type if it is on top: WXPayEntryActivity, then MyPayActivity, then
        // MyOrderActivity, then CyzsWebActivity. A fresh web page for resultUrl opens last.
        if (TextUtils.isEmpty(resultUrl)) {
            PayResultActivity.start(this, orderId, success);
        } else {
            //支付完成回到存在的链接场景
            finish();
            if (ActivityStack.getInstance().peekTopActivity() instanceof WXPayEntryActivity)
                ActivityStack.getInstance().finishTopActivity();
            if (ActivityStack.getInstance().peekTopActivity() instanceof MyPayActivity)
                ActivityStack.getInstance().finishTopActivity();
            if (ActivityStack.getInstance().peekTopActivity() instanceof MyOrderActivity)
                ActivityStack.getInstance().finishTopActivity();
            if (ActivityStack.getInstance().peekTopActivity() instanceof CyzsWebActivity)
                ActivityStack.getInstance().finishTopActivity();
            CyzsWebActivity.start(this, resultUrl);
        }
    }

    // 读取上次支付方式的偏好设置
    private int getSavedPaymentType() {
        // Returns 0 when nothing was saved, which showPaymentTypes treats as "no preference".
        return AppSettings.getInstance().getIntWithDefault("payment_type", 0);
    }

    // 保存当前选择的支付方式
    final void savePaymentType() {
        // Uses the same key that getSavedPaymentType reads, so the choice carries over to the next
        // order.
        AppSettings.getInstance().putInt("payment_type", paymentType);
    }

    // 请求支付方式
    private void fetchPaymentTypes() {
        // 如果订单已经传输进来，直接展示
        if (order != null) {
            showPaymentTypes();
        } else {
            // Without an order the types are fetched by a payment request for the current type,
            // with fromRetry true and payNow false.
            requestPayment(paymentType, true, false);
        }
    }

    // 根据type执行支付请求
    void requestPayment(int type, boolean fromRetry, boolean payNow) {
        // The loading dialog task is posted to run 500 ms later, and the request is sent right
        // away without waiting.
        loadingHandler.postDelayed(new ShowLoadingDialogTask(this), 500);
        payController.selectPaymentType(orderId, type, createPayCallback(fromRetry, payNow));
    }

    private JsonResponseHandler createPayCallback(boolean fromRetry, boolean payNow) {
        return new PaySetOrderLoadCallback(this, payNow);
    }

    // 展示支付方式
    final void showPaymentTypes() {
        // Without an order or its type list nothing is shown, not even the header.
        if (order == null || order.paymentTypes == null) {
            return;
        }

        // The header is refreshed on every call, including calls made after the rows already
        // exist.
        showOrderInfo(order);

        if (paymentTypesShown) {
            return;
        }

        // Clears any old rows first, so the rows always match the current order's list.
        paymentTypeContainer.removeAllViews();
        View itemView;
        CYZSOrder$PaymentType entry;
        for (int i = 0; i < order.paymentTypes.size(); i++) {
            entry = order.paymentTypes.get(i);
            itemView = layoutInflater.inflate(R.layout.cell_payment_type, null);

            final CYZSDraweeView iconView = (CYZSDraweeView) itemView.findViewById(R.id.icon);
            final View checkbox = itemView.findViewById(R.id.checkbox);

            // Types 1, 2, 4, 8 and 64 load through a listener built with a type-specific fallback
            // drawable id; any other type gets only the placeholder loader.
            switch (entry.paymentType) {
                case 1:
                    ImageLoadUtils.loadImageIntListener(entry.image, iconView, 0, Integer.valueOf(R.drawable.noimage), createImageListener(iconView, R.drawable.ic_alipay_large));
                    break;
                case 2:
                    ImageLoadUtils.loadImageIntListener(entry.image, iconView, 0, Integer.valueOf(R.drawable.noimage), createImageListener(iconView, R.drawable.ic_pay_cn));
                    break;
                case 4:
                    ImageLoadUtils.loadImageIntListener(entry.image, iconView, 0, Integer.valueOf(R.drawable.noimage), createImageListener(iconView, R.drawable.ic_union_pay));
                    break;
                case 8:
                    ImageLoadUtils.loadImageIntListener(entry.image, iconView, 0, Integer.valueOf(R.drawable.noimage), createImageListener(iconView, R.drawable.ic_wx_pay));
                    break;
                case 64:
                    ImageLoadUtils.loadImageIntListener(entry.image, iconView, 0, Integer.valueOf(R.drawable.noimage), createImageListener(iconView, 2130838504));
                    break;
                default:
                    ImageLoadUtils.loadImageHolder(entry.image, iconView, 0, Integer.valueOf(R.drawable.noimage));
                    break;
            }
            // The tag is the boxed type and sits on the checkbox, not the row, so
            // setPaymentTypeVisible finds and shows the checkbox.
            checkbox.setTag(entry.paymentType);
            itemView.setOnClickListener(createPaymentClickListener(entry.paymentType));

            // Each row is 60 dp high, and every row after the first gets a 10 dp top margin; three
            // rows take 180 dp plus 20 dp of margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(60));
            if (i != 0)
                params.topMargin = ScreenUtils.dpToPx(10);
            paymentTypeContainer.addView(itemView, params);

            // A default entry is adopted only when no type was saved. A saved non-zero type is
            // kept even if it is missing from this order's list.
            if (paymentType == 0 && entry.isDefault) {
                paymentType = entry.paymentType;
            }
        }

        // If no checkbox carries the selected type, findViewWithTag returns null and nothing is
        // shown.
        setPaymentTypeVisible(paymentType, true);
        paymentTypesShown = true;
    }

    /**
     * 显示订单信息的头部
     */
    private void showOrderInfo(CYZSOrder order) {
        if (priceLayout.getVisibility() == View.GONE)
            priceLayout.setVisibility(View.VISIBLE);
        priceText.setText(getString(R.string.money_format, String.valueOf(order.price)));
        showDiscountTip(order);
        timeLimitText.setText(order.timeLimitDiscountTip);
        // The time-limit tip row is hidden when the tip is null or empty.
        timeLimitText.setVisibility(TextUtils.isEmpty(order.timeLimitDiscountTip) ? View.GONE : View.VISIBLE);

        // The agent-pay entry appears only when the flag is exactly 1.
        if (order.isWeixinPayAgent == 1) {
            agentPayLayout.setVisibility(View.VISIBLE);
        } else {
            agentPayLayout.setVisibility(View.GONE);
        }
        payButton.setOnClickListener(new PayButtonClickListener(this));
    }

    private void showDiscountTip(CYZSOrder order) {
        String discountStr = "";
        // The user tip, when present, goes on its own line above the overall tip; "A" and "B"
        // become "A\nB".
        if (!TextUtils.isEmpty(order.userDiscountTip)) {
            discountStr = order.userDiscountTip + "\n";
        }
        discountStr = discountStr + order.allDiscountTip;
        discountText.setText(discountStr);
    }

    final JsonResponseHandler createOrderCallback() {
        return new PayRequestCallback(this);
    }

    // 支付回调，延迟处理结果
    @Override
    public void onPayWxSucceed(boolean res, String message) {
        // Handler() binds to the calling thread's looper and runs the refresh task with the result
        // after 200 ms.
        new Handler().postDelayed(new RefreshPayTask(this, res), 200);
    }

    // 从支付返回的result中获取resultStatus的值
    String extractResultStatus(String payResult) {
        // Braces are stripped before slicing, so "resultStatus={X};memo={}" becomes
        // "resultStatus=X;memo=", and the text between the markers, "X", is returned.
        payResult = payResult.replace("{", "").replace("}", "");
        return this.substringBetween(payResult, "resultStatus=", ";memo");
    }

    private String substringBetween(String s, String startStr, String endStr) {
        int start = s.indexOf(startStr);
        int length = startStr.length();
        String result;
        // If endStr is absent, or comes before the start, substring throws, and the whole stripped
        // input is returned instead.
        try {
            int begin = start + length;
            result = endStr != null ? s.substring(begin, s.indexOf(endStr)) : s.substring(begin);
        } catch (Exception e) {
            e.printStackTrace();
            result = s;
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only RESULT_OK with a non-null intent is handled; request code 32 is deliberately
        // ignored here.
        if (resultCode == RESULT_OK) {
            if (requestCode == 32 && intent != null) {
                // 请求码32的结果不在这里处理
            } else if (intent != null) {
                String result = intent.getExtras().getString("pay_result");
                boolean success = false ;
                // Only "success" in any letter case counts as paid; "fail", "cancel" and any other
                // value report failure.
                if ("success".equalsIgnoreCase(result)) { //支付成功
                    success = true ;
                } else if ("fail".equalsIgnoreCase(result)) { //支付失败
                } else if ("cancel".equalsIgnoreCase(result)) {  //取消支付
                }
                onPayFinished(success);
            }
        }
    }

    void setPaymentTypeVisible(final int payType, final boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        // payType is autoboxed to Integer, and findViewWithTag compares tags with equals, so it
        // matches the tag set in showPaymentTypes.
        View itemLayout = paymentTypeContainer.findViewWithTag(payType);
        if (itemLayout != null) {
            itemLayout.setVisibility(visibility);
        }

    }

    private DebouncedClickListener createPaymentClickListener(int paymentType) {
        return new TabClickListener(this, paymentType);
    }

    private BaseControllerListener<ImageInfo> createImageListener(final CYZSDraweeView iconView, final int fallbackId) {

        return new FallbackImageListener(this, iconView, fallbackId);
    }

    @Override
    public boolean onBackIntercepted() {
        // The dialog is created lazily and reused on later back presses.
        if (cancelDialog == null) {
            cancelDialog = new OrderPayCancelDialog();
        }
        // Returning early while the dialog is attached, visible or being removed prevents it from
        // being added twice.
        if (cancelDialog.isAdded() || cancelDialog.isVisible() || cancelDialog.isRemoving()) {
            return true;
        }
        // The image link and URL are passed again on each show, so they always reflect the current
        // extras.
        cancelDialog.setImageLink(imageLink);
        cancelDialog.setRedirectUrl(resultUrl);
        VdsAgent.showDialogFragment(cancelDialog, getSupportFragmentManager(), "cancelDialog");
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page id is set again on resume because other pages may have changed the shared
        // fromPageId meanwhile.
        AppContext.fromPageId = pageId;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected String getPageUrlPath() {
        return "selectPaymentType";
    }

    ///////////////////////////////////////////////////////////////////////////
    // 从intent中获取传入的参数
    ///////////////////////////////////////////////////////////////////////////
    private void readIntentExtras() {
        Intent intent = getIntent();
        orderId = intent.getStringExtra("extra_order_id");
        order = intent.getParcelableExtra("extra_order");
        pageId = intent.getIntExtra("extra_page_id", 0);
        imageLink = intent.getParcelableExtra("extra_image_link");
        resultUrl = intent.getStringExtra("extra_result_url");

        intentParsed = true;
        // The page query string carries the order id.
        queryParams = "orderId=" + orderId;
    }

    // 从layout中找到View
    private void bindViews() {
        paymentTypeContainer = (LinearLayout) findViewById(R.id.payment_type_container);
        payButton = (TextView) findViewById(R.id.submit);
        priceText = (TextView) findViewById(R.id.total_price);
        timeLimitText = (TextView) findViewById(R.id.coupons);
        discountText = (TextView) findViewById(R.id.manjian);
        agentPayLayout = (LinearLayout) findViewById(R.id.agent_pay);
        // A tap on the agent-pay entry goes to SubmitClickListener.
        agentPayLayout.setOnClickListener(new SubmitClickListener(this));
        priceLayout = findViewById(R.id.pay_metadata);
    }

    public static void launch(Context context, String orderId, CYZSOrder order, int pageId) {
        MyPaySetActivity.launch(context, orderId, order, null, pageId);
    }

    public static void launch(Context context, String orderId, CYZSOrder order, CYZSImageLink imageLink, int pageId) {
        MyPaySetActivity.launch(context, orderId, order, imageLink, pageId, null);
    }

    // redirectUrl不为空时，支付完成后跳转到该链接
    public static void launch(Context context, String orderId, CYZSOrder order, CYZSImageLink imageLink, int pageId, String redirectUrl) {
        Intent intent = new Intent(context, MyPaySetActivity.class);
        intent.putExtra("extra_order_id", orderId);
        intent.putExtra("extra_order", order);
        intent.putExtra("extra_image_link", imageLink);
        intent.putExtra("extra_page_id", pageId);
        // The extra is left out when the URL is empty, so resultUrl stays null and onPayFinished
        // falls back to the result page.
        if (!TextUtils.isEmpty(redirectUrl)) {
            intent.putExtra("extra_result_url", redirectUrl);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so fields such as queryParams are already set
        // when the base class's onCreate runs.
        readIntentExtras();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cyzs_pay_verify);
        bindViews();
        AppContext.fromPageId = pageId;

        payController = OrderController.getInstance(this);
        // The saved type must be loaded before fetchPaymentTypes, because showPaymentTypes only
        // overrides a value of 0.
        paymentType = getSavedPaymentType();
        loadingHandler = new Handler();

        // 获取支付方式
        fetchPaymentTypes();
    }
}
