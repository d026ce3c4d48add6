/*
 * Shows the detail page for one order: its status, action buttons, shipping timeline, goods, fees,
 * discounts, change logs and support contacts. The order id arrives in the launching Intent.
 * onCreate reads it, looks up the views and asks OrderController for the order with a load
 * callback. bindDetail then fills the page from the returned CYZSOrderDetail by calling one bind
 * helper per section. Several helpers read the orderDetail field rather than their parameter, so
 * that field must hold the same order before binding starts. Click listeners are small objects
 * that receive this activity and, where needed, the detail.
 */
package com.dralalio.app.android.ui.page.order.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSOrder;
import com.dralalio.app.android.bean.CYZSOrderDetail;
import com.dralalio.app.android.bean.GroupInfo;
import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.controller.OrderController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.analytics.Analytics;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.app.android.widget.OrderGoodsItemView;
import com.dralalio.app.android.widget.SkuUserItemView;
import com.dralalio.app.android.widget.VerticalScrollView;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StringUtils;
import com.dralalio.app.android.widget.ShapeTextView;

import java.util.List;

import com.dralalio.app.android.bean.CYZSOrder$Discount;
import com.dralalio.app.android.bean.CYZSOrder$Group;
import com.dralalio.app.android.bean.CYZSOrder$PlatformDiscount;
import com.dralalio.app.android.bean.CYZSOrder$ShippingStatus;
import com.dralalio.app.android.bean.GroupInfo$FinalStatus;
/**
 * 类的用途：订单详情页
 */
public class CYZSOrderDetailActivity extends BaseActivity {

    /**
     * Order to load, taken from the "extra_order_id" extra and passed to
     * OrderController.getOrderInfo; it also feeds the analytics variable and queryParams.
     */
    String orderId;
    /**
     * Whether the shipping timeline is shown expanded; starts from the "extra_order_tag" extra and
     * is overwritten by each bindShippingExpansion call.
     */
    boolean isShippingExpanded;
    private TextView titleText;
    private TextView receiverPhoneText;
    TextView trackingNumberText;

    /**
     * Main action button under the order status; bindActionButton picks its label and visibility,
     * and onActivityResult can relabel it after an evaluation.
     */
    TextView actionButton;
    /**
     * Obtained lazily in loadOrder, so a reload reuses the same controller; remindShipping also
     * goes through it.
     */
    OrderController orderController;
    /**
     * Order being shown; bindIdCard, bindRefundSummary, bindShippingInfo, bindActionButton,
     * getStatusText, bindCountdown and checkOverseasRefund all read this field, so it must be set
     * before bindDetail runs.
     */
    CYZSOrderDetail orderDetail;
    private TextView receiverAddressText;
    private TextView refundSummaryText;
    private TextView goodsCountText;
    private TextView receiverNameText;
    private View shippingDivider;
    private View countdownView;
    private LinearLayout expressContentLayout;
    private LinearLayout expressStatusWrapper;
    private View orderActionView;
    private TextView countdownText;
    View delayReceiveButton;
    private ShapeTextView groupDetailButton;
    private View groupDetailDivider;
    VerticalScrollView scrollView;
    private View loadingView;
    private TextView shippingStatusText;
    private TextView shippingNameText;
    private TextView shippingTimeText;
    private TextView shippingIdText;
    private RelativeLayout shippingStatusLayout;
    private LinearLayout goodsContainer;
    private LinearLayout platformDiscountContainer;
    private View shippingProviderView;
    private TextView shippingProviderNameText;
    private LinearLayout feeContainer;
    private CYZSDraweeView shippingProviderImage;
    private ImageView expandIcon;
    private TextView statusLabelText;
    private View changeLogView;
    /**
     * Stays null until bindChangeLog first inflates the change-log stub; bindChangeLog checks for
     * null before clearing it.
     */
    private LinearLayout changeLogContainer;
    private View requestLinkView;
    private LinearLayout orderChangeLogContainer;
    private ImageView supportPhoneIcon;
    private TextView supportPhoneText;
    private TextView supportTimeText;
    private LinearLayout supportPhoneLayout;
    private TextView feedbackText;
    private FitImageView promiseImageView;
    private TextView statusText;
    private TextView chatLinkText;
    private TextView orderIdText;
    private View jdShippingView;
    private View agentView;
    private View idCardDivider;
    private TextView idCardText;
    private TextView overseasServiceText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout has to be set before initViews, because every findViewById there looks in it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);

        // Order matters: readIntent supplies orderId, initViews supplies the views updateStateView
        // needs, and only then does loadOrder start the request.
        readIntent();
        initViews();
        loadOrder();
    }

    private void readIntent() {
        Intent extras = getIntent();
        // Without an order id the activity finishes, though the code below still runs before the
        // finish takes effect.
        if (extras.hasExtra("extra_order_id")) {
            orderId = extras.getStringExtra("extra_order_id");
            Analytics.getInstance().setActivityVariable(this, "orderview", orderId); // 统计
        } else {
            finish();
        }
        isShippingExpanded = extras.getBooleanExtra("extra_order_tag", false);
        // queryParams is built as "orderId=" plus the id, so with id "123" it becomes
        // "orderId=123".
        queryParams = "orderId=" + orderId;
    }


    private void initViews() {
        // Each lookup depends on the ids in activity_order_detail; a missing id gives null, and
        // the first use of that field would throw.
        titleText = (TextView) findViewById(R.id.title_view);

        statusText = (TextView) findViewById(R.id.status);
        // The view with id goodsTotal is used as the action button, not as a goods total.
        actionButton = (TextView) findViewById(R.id.goodsTotal);

        receiverNameText = (TextView) findViewById(R.id.receiver);
        receiverPhoneText = (TextView) findViewById(R.id.phone);
        receiverAddressText = (TextView) findViewById(R.id.address);
        idCardText = (TextView)findViewById(R.id.id_card);
        idCardDivider = findViewById(R.id.id_card_divider);
        trackingNumberText = (TextView) findViewById(R.id.order_tracking);
        expressStatusWrapper = (LinearLayout) findViewById(R.id.order_express_status_wraper);   //物流单布局
        expressContentLayout = (LinearLayout) findViewById(R.id.express_content);// 物流动态变化布局
        shippingNameText = (TextView) findViewById(R.id.shippingName);
        shippingIdText = (TextView) findViewById(R.id.shippingId);   //运单号
        shippingStatusLayout = (RelativeLayout) findViewById(R.id.express_status);
        shippingStatusText = (TextView) findViewById(R.id.express_status_text);//物流状态
        shippingTimeText = (TextView) findViewById(R.id.shipping_time);//物流时间
        expandIcon = (ImageView) findViewById(R.id.arrow);
        shippingDivider = findViewById(R.id.express_content_divider);
        shippingProviderView = findViewById(R.id.shipping_provider_view);
        shippingProviderNameText = (TextView) findViewById(R.id.shipping_provider_name);
        shippingProviderImage = (CYZSDraweeView) findViewById(R.id.shipping_provider_image);
        goodsCountText = (TextView) findViewById(R.id.goodsCount);
        goodsContainer = (LinearLayout) findViewById(R.id.goodsList);
        feeContainer = (LinearLayout) findViewById(R.id.fee_container);
        platformDiscountContainer = (LinearLayout) findViewById(R.id.platform_discount_container);
        orderChangeLogContainer = (LinearLayout) findViewById(R.id.change_log_container);
        statusLabelText = (TextView) findViewById(R.id.payInfo);
        orderIdText = (TextView) findViewById(R.id.orderId);
        chatLinkText = (TextView) findViewById(R.id.chat_link);
        promiseImageView = (FitImageView) findViewById(R.id.promise_img);
        feedbackText = (TextView) findViewById(R.id.feedback_link);
        supportPhoneLayout = (LinearLayout) findViewById(R.id.support_phone_container);
        supportPhoneIcon = (ImageView) findViewById(R.id.support_icon);
        supportPhoneText = (TextView) findViewById(R.id.support_phone);
        supportTimeText = (TextView) findViewById(R.id.support_time);
        agentView = findViewById(R.id.status_bar);
        overseasServiceText = (TextView) findViewById(R.id.overseas_service_text);

        titleText.setText(R.string.title_order_detail);
        scrollView = (VerticalScrollView) findViewById(R.id.scrollView);
        loadingView = findViewById(R.id.loading);
        refundSummaryText = (TextView) findViewById(R.id.request_tip);
        requestLinkView = findViewById(R.id.request_link_container);
        countdownView = findViewById(R.id.countdown_container);
        orderActionView = findViewById(R.id.order_action_container);
        delayReceiveButton = findViewById(R.id.delay_receive);
        countdownText = (TextView) findViewById(R.id.countdown);
        jdShippingView = findViewById(R.id.jd_shipping_container);
        groupDetailButton = (ShapeTextView) findViewById(R.id.group_link);
        groupDetailDivider = findViewById(R.id.group_link_container);

        // The refresh control inside the error view retries the load; it matches state 1 of
        // updateStateView, which shows this view.
        loadingView.findViewById(R.id.refresh).setOnClickListener(new OrderDetailActionClick(this));
        feedbackText.setOnClickListener(new FeedbackClick(this));
    }

    //订单详情加载业务
    final void loadOrder() {
        // State 2 shows the loading indicator and hides both the content and the error view until
        // the callback reports back.
        updateStateView(2);
        if (orderController == null) {
            orderController = OrderController.getInstance(this);
        }
        // The result comes back asynchronously through OrderDetailLoadCallback; nothing below this
        // call can assume the detail is loaded.
        orderController.getOrderInfo(orderId, new OrderDetailLoadCallback(this));
    }

    //订单内容绑定业务
    void bindDetail(final CYZSOrderDetail detail) {
        // Pre-sale orders use the future-promise image and its size; other orders use the normal
        // promise image. Either one is hidden when platform service info or its image URL is
        // missing.
        if (detail.preSellOrder) {
            if (AppContext.platformServiceInfo != null && !TextUtils.isEmpty(AppContext.platformServiceInfo.futurePromiseImage)) {
                // Scales the banner to the screen width using the configured width and height; for
                // example, a 750 by 150 image on a 1080-pixel screen gives a height of 216.
                promiseImageView.setWidthFromRatio(AppContext.getScreenWidth(), AppContext.platformServiceInfo.futurePromiseWidth, AppContext.platformServiceInfo.futurePromiseHeight);
                ImageLoadUtils.loadImageHolder(AppContext.platformServiceInfo.futurePromiseImage, promiseImageView, 0, null);
                promiseImageView.setOnClickListener(new FuturePromiseClick(this));
            } else {
                promiseImageView.setVisibility(View.GONE);
            }
        } else {
            if (AppContext.platformServiceInfo != null && !TextUtils.isEmpty(AppContext.platformServiceInfo.promiseImage)) {
                promiseImageView.setWidthFromRatio(AppContext.getScreenWidth(), AppContext.platformServiceInfo.promiseImageWidth, AppContext.platformServiceInfo.promiseImageHeight);
                ImageLoadUtils.loadImageHolder(AppContext.platformServiceInfo.promiseImage, promiseImageView, 0, null);
                promiseImageView.setOnClickListener(new PromiseClick(this));
            } else {
                promiseImageView.setVisibility(View.GONE);
            }
        }

        // Binding the status also picks the action button label, which the listener set just below
        // depends on.
        bindStatus(detail.status, detail.overseasShippingTime);

        orderActionView.setOnClickListener(new OrderActionClick(this, detail));
        delayReceiveButton.setOnClickListener(new WillReceiveClick(this, detail));

        actionButton.setOnClickListener(new OrderStatusActionClick(this, detail));
        receiverNameText.setText(detail.shippingInfo.name);
        receiverPhoneText.setText(detail.shippingInfo.phone);
        // Province, city, county and street are joined with no separators between them.
        receiverAddressText.setText(detail.shippingInfo.province + detail.shippingInfo.city + detail.shippingInfo.county + detail.shippingInfo.address);

        // Goods count is the total number of SKUs over all groups, skipping null lists; groups
        // with 2 and 3 SKUs give 5.
        int amount = 0;
        for (CYZSOrder$Group group : detail.groups) {
            if (group.skuList != null) {
                amount += group.skuList.size();
            }
        }
        goodsCountText.setText(getString(R.string.order_detail_sku_format, amount));

        // A missing chat link only hides the view; the listener is still set, but a hidden view
        // receives no taps.
        if (TextUtils.isEmpty(detail.chatLink)) {
            chatLinkText.setVisibility(View.GONE);
        }
        chatLinkText.setOnClickListener(new ContactSellerClick(this, detail));

        // With no request link, both the refund entry and its divider are hidden; otherwise the
        // refund summary text is built from per-SKU refund statuses.
        if (TextUtils.isEmpty(detail.requestLink)) {
            requestLinkView.setVisibility(View.GONE);
            findViewById(R.id.request_btn_divider).setVisibility(View.GONE);
        } else {
            bindRefundSummary();
            requestLinkView.setOnClickListener(new OrderDetailWebClick(this, detail));
        }

        // These helpers append child views to their containers, so each section is filled once per
        // call.
        bindShippingInfo(detail);
        bindGroups(detail);
        bindGroupDetail(detail);
        bindOrderInfo(detail);
        bindPriceInfo(detail);

        // Without a support phone, the icon and the whole phone row are hidden.
        if (!TextUtils.isEmpty(detail.supportPhone)) {
            supportPhoneText.setText(detail.supportPhone);
            supportPhoneText.setOnClickListener(new DialSupportClick(this, detail));
        } else {
            supportPhoneIcon.setVisibility(View.GONE);
            supportPhoneLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(detail.supportTime)) {
            supportTimeText.setText(detail.supportTime);
        } else {
            supportTimeText.setVisibility(View.GONE);
        }

        // Only isAgent == 1 shows the agent bar; any other value hides it.
        agentView.setVisibility(detail.isAgent == 1 ? View.VISIBLE : View.GONE);
        // Must run after the phone text is set, because the name's maximum width is measured from
        // the phone text.
        adjustReceiverNameWidth();

        bindIdCard();

        bindOverseasService(detail.groups);
    }

    /**
     * Shows the overseas shopping service note only when the order has exactly one group and that
     * group has a description. Null, empty or multiple groups hide it.
     */
    private void bindOverseasService(List<CYZSOrder$Group> groups) {
        if(groups != null && groups.size() == 1){
            CYZSOrder$Group group = groups.get(0);
            if(!TextUtils.isEmpty(group.overseasShoppingServiceDescription)){
                overseasServiceText.setText(group.overseasShoppingServiceDescription);
                overseasServiceText.setVisibility(View.VISIBLE);
            }else{
                overseasServiceText.setVisibility(View.GONE);
            }
        }else{
            overseasServiceText.setVisibility(View.GONE);
        }
    }

    private void bindIdCard() {
        // Shows the ID card number with a fixed label and its divider together, or hides both, so
        // the divider never stands alone.
        if(!TextUtils.isEmpty(orderDetail.IDCard)){
            idCardText.setText("身份证号码：" + orderDetail.IDCard);
            idCardText.setVisibility(View.VISIBLE);
            idCardDivider.setVisibility(View.VISIBLE);
        }else{
            idCardText.setVisibility(View.GONE);
            idCardDivider.setVisibility(View.GONE);
        }
    }

    /**
     * 若为海淘订单且有售后提示，弹出提示并返回false
     */
    final boolean checkOverseasRefund() {
        // Only the first group is looked at, because the loop breaks after one pass; an empty
        // group list leaves both values at their defaults and returns true.
        boolean isOverseasShopping = false;
        OrderDetailTipModel tip = null;
        for (CYZSOrder$Group group : orderDetail.groups) {
            isOverseasShopping = group.isOverseasShopping;
            tip = group.overseasShoppingRefundTip;
            break;
        }
        // Returns false after showing the tip dialog, so callers can stop the refund flow; returns
        // true when the order is not overseas or the tip is missing or empty.
        if (isOverseasShopping && tip != null && tip.hasContent()) {
            ImageLoadUtils.createDialogText(this, tip.title, tip.description, "", getString(R.string.alert_i_know), null, null);
            return false;
        }
        return true;
    }

    /**
     * 设置退款进度
     */
    private void bindRefundSummary() {
        boolean isOverseasShopping = false;
        OrderDetailTipModel tip = null;
        StringBuilder text = new StringBuilder();
        // Counts each refund status over every SKU of every group, and keeps the overseas flag and
        // tip from the first group that has the overseas flag set.
        int rejectedCount = 0, closedCount = 0, applyingCount = 0, approveCount = 0, successCount = 0;
        for (CYZSOrder$Group group : orderDetail.groups) {
            if (!isOverseasShopping) {
                isOverseasShopping = group.isOverseasShopping;
                tip = group.overseasShoppingRefundTip;
            }
            if (group.skuList != null) {
                for (OrderSKU sku : group.skuList) {
                    int status = sku.refundStatus;

                    switch (status) {
                        // Refund status 1 and 32 both count as applying; statuses outside 1, 2, 4,
                        // 8, 16 and 32 are not counted.
                        case 1:
                        case 32:
                            applyingCount++;
                            break;
                        case 2:
                            approveCount++;
                            break;
                        case 4:
                            rejectedCount++;
                            break;
                        case 8:
                            successCount++;
                            break;
                        case 16:
                            closedCount++;
                            break;
                    }
                }
            }
        }

        // An overseas order with a tip shows the tip text instead of the counts.
        if (isOverseasShopping && tip != null) {
            refundSummaryText.setText(tip.tip);
        } else {
            // Each non-zero count becomes "count件" plus a status label and a comma, in the fixed
            // order applying, approved, success, rejected, closed. For example, two applying and
            // one success give "2件<applying>,1件<success>," before the trimming below.
            if (applyingCount > 0) {
                text.append(applyingCount).append("件").append(getString(R.string.order_refund_status_applying)).append(",");
            }
            if (approveCount > 0) {
                text.append(approveCount).append("件").append(getString(R.string.order_refund_status_approved)).append(",");
            }
            if (successCount > 0) {
                text.append(successCount).append("件").append(getString(R.string.order_refund_status_success)).append(",");
            }
            if (rejectedCount > 0) {
                text.append(rejectedCount).append("件").append(getString(R.string.order_refund_status_rejected)).append(",");
            }
            if (closedCount > 0) {
                text.append(closedCount).append("件").append(getString(R.string.order_refund_status_closed)).append(",");
            }
            // Removes the trailing comma; if every count is zero, the text view is left unchanged.
            if (text.length() > 0) {
                text.deleteCharAt(text.length() - 1);
                refundSummaryText.setText(text.toString());
            }
        }
    }


    void remindShipping(CYZSOrderDetail detail) {
        // The result is handled by RemindShippingCallback, which receives this activity.
        orderController.remindShipping(detail.orderId, new RemindShippingCallback(this));
    }

    /*调整收件人姓名宽度*/
    private void adjustReceiverNameWidth() {
        // Measures the bound phone number in its own paint, so the name can use the rest of the
        // row.
        Paint paint = receiverPhoneText.getPaint();
        int phoneTextWidth = (int) paint.measureText(receiverPhoneText.getText().toString());
        // Max name width is the screen width minus four 10dp gaps, a 22dp allowance and the phone
        // text width. On a 1080-pixel, 3x-density screen with a 300-pixel phone text, that is 1080
        // - 120 - 66 - 300 = 594 pixels.
        receiverNameText.setMaxWidth(AppContext.mScreenWidth - ScreenUtils.dpToPx(10) * 4 - ScreenUtils.dpToPx(22) - phoneTextWidth);
    }

    /*确认收货对话框*/
    void showConfirmReceiveDialog(CYZSOrderDetail detail) {
        // Cancel and confirm buttons; the confirm action is handled by
        // ConfirmReceiveDialogListener with this detail.
        ImageLoadUtils.createDialogResIdsShort(this, R.string.order_detail_alert_confirm_receive, null, R.string.alert_cancel, R.string.alert_confirm, null, new ConfirmReceiveDialogListener(this, detail));
    }

    /*逐个订单状态进行绑定*/
    private void bindActionButton(int status) {
        // Hiding the countdown first means only status 4 with time left can show it.
        countdownView.setVisibility(View.GONE);
        switch (status) {
            // Status 2: a group buy still gathering members shows an invite label, whose wording
            // depends on isNew. A successful group, or an order that is not a group buy, shows the
            // remind-shipping label only when canRemindShipping is set. Failed or undetermined
            // groups hide the button.
            case 2:
                if (orderDetail.isGroupBuy && orderDetail.groupInfo != null) {
                    GroupInfo$FinalStatus finalStatus = getGroupFinalStatus(orderDetail.groupInfo);
                    if (finalStatus == GroupInfo$FinalStatus.OPENING) {
                        // This branch sets only the label and leaves the button's visibility as it
                        // was.
                        actionButton.setText(orderDetail.isNew > 0 ? R.string.pop_detail_confirm_invite : R.string.order_detail_invite_friend);
                    } else if (finalStatus == GroupInfo$FinalStatus.SUCCESS) {//拼团成功
                        actionButton.setText(R.string.remind_send_order);
                        if (orderDetail.canRemindShipping) {
                            actionButton.setVisibility(View.VISIBLE);
                        } else {
                            actionButton.setVisibility(View.GONE);
                        }
                    } else if (finalStatus == GroupInfo$FinalStatus.FAILURE || finalStatus == GroupInfo$FinalStatus.DEFAULT) {
                        actionButton.setVisibility(View.GONE);
                    }
                } else {//非拼团
                    actionButton.setText(R.string.remind_send_order);
                    if (orderDetail.canRemindShipping) {
                        actionButton.setVisibility(View.VISIBLE);
                    } else {
                        actionButton.setVisibility(View.GONE);
                    }
                }
                break;
            case 4:
                // With no receive time left, the button is shown with the confirm-receive label.
                if (orderDetail.willReceiveTime <= 0) {
                    actionButton.setText(R.string.order_detail_confirm_receive);
                    actionButton.setVisibility(View.VISIBLE);
                    countdownView.setVisibility(View.GONE);
                } else {
                    actionButton.setVisibility(View.GONE);
                    countdownView.setVisibility(View.VISIBLE);
                    delayReceiveButton.setVisibility(orderDetail.canDelayReceive ? View.VISIBLE : View.GONE);
                    // willReceiveTime is multiplied by 1000 before formatting. canDelayReceive
                    // also selects the countdown format that includes the delay time.
                    bindCountdown(DateUtils.formatDurationChinese(orderDetail.willReceiveTime * 1000L), orderDetail.canDelayReceive);
                    actionButton.setText(R.string.order_detail_confirm_receive);
                }
                break;
            case 8:
                // Status 8 offers a comment only when canComment is set.
                if (orderDetail.canComment) {
                    actionButton.setText(R.string.order_detail_comment);
                    actionButton.setVisibility(View.VISIBLE);
                } else {
                    actionButton.setVisibility(View.GONE);
                }
                break;
            // Statuses 16 and 128 offer a follow-up comment only when commenting is allowed and no
            // follow-up comment has been made.
            case 16:
            case 128:
                if (!orderDetail.isAppendComment && orderDetail.canComment) {
                    actionButton.setText(R.string.order_detail_add_comment);
                    actionButton.setVisibility(View.VISIBLE);
                } else {
                    actionButton.setVisibility(View.GONE);
                }
                break;
            default:
                actionButton.setVisibility(View.GONE);
                break;
        }
    }

    /*获取拼团的状态*/
    GroupInfo$FinalStatus getGroupFinalStatus(GroupInfo groupInfo) {
        // groupStatus 1 maps copyStatus 1, 2 and 3 to OPENING, SUCCESS and FAILURE. groupStatus 2
        // or 4 maps only copyStatus 2 and 3. Any other pair, such as groupStatus 2 with copyStatus
        // 1, falls through to DEFAULT.
        if (groupInfo.groupStatus == 1) {
            if (groupInfo.copyStatus == 1) {// 拼团中
                return GroupInfo$FinalStatus.OPENING;
            } else if (groupInfo.copyStatus == 2) {// 拼团成功
                return GroupInfo$FinalStatus.SUCCESS;
            } else if (groupInfo.copyStatus == 3) {// 拼团失败
                return GroupInfo$FinalStatus.FAILURE;
            }
        } else if (groupInfo.groupStatus == 2 || groupInfo.groupStatus == 4) {
            if (groupInfo.copyStatus == 2) {// 拼团成功
                return GroupInfo$FinalStatus.SUCCESS;
            } else if (groupInfo.copyStatus == 3) {// 拼团失败
                return GroupInfo$FinalStatus.FAILURE;
            }
        }
        return GroupInfo$FinalStatus.DEFAULT;
    }

    /*绑定倒计时*/
    void bindCountdown(String countdown, boolean isExpirationMode) {
        // The text starts with the placeholder "clock", which the image span below draws as the
        // clock icon.
        StringBuilder builder = new StringBuilder();
        builder.append("clock");
        if (isExpirationMode) {
            // The long format also fills in delayReceiveTime through formatDoubleSmart.
            builder.append(getString(R.string.order_detail_countdown_format, countdown, StringUtils.formatDoubleSmart(orderDetail.delayReceiveTime)));
        } else {
            builder.append(getString(R.string.order_detail_countdown_format_no_expire, countdown));
        }

        SpannableStringBuilder s = new SpannableStringBuilder(builder.toString());

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_clock);
        // Covers characters 0 to 5, the length of "clock", so the icon replaces exactly the
        // placeholder.
        s.setSpan(new ImageSpan(this, bitmap), 0, "clock".length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Colours the countdown.length() characters right after the icon; this matches the
        // countdown only when the format string begins with it.
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.order_detail_warn_text_color)), "clock".length(), "clock".length()
                + countdown.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        countdownText.setText(s);
    }

    private void bindShippingInfo(CYZSOrderDetail detail) {
        // The shipping name comes from the first group only.
        if (!orderDetail.groups.isEmpty())
            shippingNameText.setText(orderDetail.groups.get(0).shippingName);
        // Zero entries hide the status block. One entry shows it without the expand arrow. More
        // entries show the first in the header and add the rest as rows in the expandable list.
        int size = detail.ShippingStatusList.size();

        if (size < 1) {
            shippingStatusLayout.setVisibility(View.GONE);
        } else if (size == 1) {
            expandIcon.setVisibility(View.GONE);
            shippingStatusText.setText(detail.ShippingStatusList.get(0).description);
            shippingTimeText.setText(DateUtils.formatFullDateTime(detail.ShippingStatusList.get(0).createTime));
        } else {
            for (int i = 0; i < size; i++) {
                if (i == 0) {
                    shippingStatusText.setText(detail.ShippingStatusList.get(0).description);
                    shippingTimeText.setText(DateUtils.formatFullDateTime(detail.ShippingStatusList.get(0).createTime));
                } else {
                    expressContentLayout.addView(createShippingStatusView(detail.ShippingStatusList.get(i)));
                }
            }
            // The provider row and its link appear only in the multi-entry case, and a provider
            // with no name keeps the row hidden.
            if (detail.shippingProvider != null) {
                if (TextUtils.isEmpty(detail.shippingProvider.name)) {
                    shippingProviderView.setVisibility(View.GONE);
                } else {
                    shippingProviderView.setVisibility(View.VISIBLE);
                    shippingProviderNameText.setText(getString(R.string.shipping_provider_format, detail.shippingProvider.name));
                    // Sets the image height straight from the provider's height value before
                    // loading its image with a placeholder.
                    shippingProviderImage.getLayoutParams().height = detail.shippingProvider.height;
                    ImageLoadUtils.loadImageWithHolder(detail.shippingProvider.image
                            , shippingProviderImage, R.drawable.holder_shipping_provider);
                }

                if (!TextUtils.isEmpty(detail.shippingProvider.link)) {
                    shippingProviderView.setOnClickListener(new ShippingLinkClick(this, detail));
                }
            }
            expandIcon.setOnClickListener(new ToggleClick(this, detail));
            // Applies the initial expanded state from the intent; this also keeps the provider row
            // in line with that state.
            bindShippingExpansion(isShippingExpanded, detail);
        }

        /*订单运单号显示的业务逻辑*/
        if (!TextUtils.isEmpty(detail.shippingId)) {
            // A shipping id shows the tracking number, plus the JD shipping view when isJDShipping
            // is set. Without an id, the tracking text and the whole tracking wrapper are hidden.
            shippingIdText.setText("运单号：" + detail.shippingId);
            jdShippingView.setVisibility(detail.isJDShipping ? View.VISIBLE : View.GONE);
        } else {
            trackingNumberText.setVisibility(View.GONE);
            expressStatusWrapper.setVisibility(View.GONE);
        }
    }

    /**
     * Expanding shows the extra timeline rows and their divider. The provider row is shown only
     * when expanded and the provider has a name. The arrow icon follows the state, and the state
     * is stored in isShippingExpanded.
     */
    void bindShippingExpansion(boolean expanded, CYZSOrderDetail detail) {
        if (expanded) {
            expressContentLayout.setVisibility(View.VISIBLE);
            shippingDivider.setVisibility(View.VISIBLE);
        } else {
            expressContentLayout.setVisibility(View.GONE);
            shippingDivider.setVisibility(View.GONE);
        }

        if (detail.shippingProvider == null || TextUtils.isEmpty(detail.shippingProvider.name)) {
            shippingProviderView.setVisibility(View.GONE);
        } else {
            shippingProviderView.setVisibility(expanded ? View.VISIBLE : View.GONE);
        }
        expandIcon.setImageResource(expanded ? R.drawable.ic_arrow_expanded : R.drawable.ic_arrow_collapsed);
        isShippingExpanded = expanded;
    }

    /*获取订单的状态文字*/
    private String getStatusText(int status, long willReceiveTime, boolean textDetail) {
        // Starts from R.string.empty, so any status without its own case gives the empty string.
        int id = R.string.empty;
        switch (status) {
            case 1:
                // Status 1 uses the server's statusDescription as is.
                return orderDetail.statusDescription;
            case 2:
                // Only the detailed text (textDetail true) checks the group state. OPENING gives a
                // text with leftUser filled in. SUCCESS and FAILURE pick their strings, and
                // DEFAULT leaves the id empty; each returns without reaching the delivery texts.
                if (textDetail && orderDetail.isGroupBuy && orderDetail.groupInfo != null) {
                    GroupInfo$FinalStatus finalStatus = getGroupFinalStatus(orderDetail.groupInfo);
                    if (finalStatus == GroupInfo$FinalStatus.OPENING) {
                        return getString(R.string.status_delivery_group_opening, orderDetail.groupInfo.leftUser);
                    } else if (finalStatus == GroupInfo$FinalStatus.SUCCESS) {// 拼团成功
                        id = R.string.status_delivery_group_success;
                    } else if (finalStatus == GroupInfo$FinalStatus.FAILURE) {
                        id = R.string.status_delivery_group_failure;
                    }
                    break;
                }
                // Outside group buys, a positive willReceiveTime selects the overseas-waiting
                // text; otherwise the normal waiting-to-ship text.
                id = willReceiveTime > 0 ? R.string.status_overseas_wait_delivery : R.string.status_to_send_order;
                break;
            case 4:
                id = R.string.order_paid;
                break;
            case 8:
                id = R.string.order_detail_waiting_for_comment;
                break;
            case 16:
                id = R.string.order_detail_commented;
                break;
            case 32:
                id = R.string.order_detail_status_canceled;
                break;
            case 64:
                id = R.string.status_order_closed;
                break;
            case 128:
                id = R.string.order_detail_status_finish;
                break;
            // Unlisted statuses resolve to R.string.empty.
            default:
                break;
        }
        return resources.getString(id);
    }

    /*绑定商品列表*/
    private void bindGroups(CYZSOrderDetail detail) {
        // One user row heads the goods list; it is added once, before the first group's goods.
        SkuUserItemView userItemView = new SkuUserItemView(this);
        double orderPrice = detail.price;
        int groupSize = detail.groups.size();
        for (int i = 0; i < groupSize; i++) {
            CYZSOrder$Group group = detail.groups.get(i);
            if (i == 0) {
                goodsContainer.addView(userItemView);
                userItemView.hideCheck();
                userItemView.setDividerBackground(R.drawable.dotted_line);
                // Seller details are bound only when there is exactly one group; with more groups
                // the row shows no seller.
                if (groupSize == 1) {
                    userItemView.bind(group.userName, group.avatar, group.brandAuth, group.userId, group.userType, group.avatarLink);
                }
                // The same row is reused, so with several groups the last setNameVisible(false)
                // wins and the name ends up hidden.
                userItemView.setNameVisible(true);
            } else {
                userItemView.setNameVisible(false);
            }

            if (group.skuList != null) {
                int skuSize = group.skuList.size();
                for (int j = 0; j < skuSize; j++) {
                    OrderGoodsItemView goodsItemView = new OrderGoodsItemView(this);
                    // The last SKU of the last group is given no line divider.
                    if (j == skuSize - 1 && i == groupSize - 1) {
                        userItemView.setDividerBackground(R.drawable.dotted_line);
                    } else {
                        goodsItemView.setDividerBackground(R.drawable.line);
                    }
                    OrderSKU sku = group.skuList.get(j);
                    // Goods with a refund detail link become clickable through to it; others stay
                    // as plain items.
                    String refundDetailLink = group.skuList.get(j).refundDetailLink;
                    if (!TextUtils.isEmpty(refundDetailLink)) {
                        goodsItemView.enableRefundClick(this, refundDetailLink);
                    }
                    // Passes the order status, isNew, the group-buy flag and the group amount,
                    // with amount 0 when there is no group info.
                    goodsItemView.bind(sku, true, detail.status, detail.isNew, detail.isGroupBuy, detail.groupInfo == null ? 0 : detail.groupInfo.amount);
                    goodsItemView.setOnClickListener(new SkuGoodsClick(this, sku));
                    goodsContainer.addView(goodsItemView);
                }
            }
        }
        /*设置订单总价的显示*/
        userItemView.setPrice(orderPrice);
    }

    /*绑定拼团信息的显示*/
    private void bindGroupDetail(CYZSOrderDetail detail) {
        // The group link and its container appear only for a group buy that has group info.
        if (detail.isGroupBuy && detail.groupInfo != null) {
            groupDetailDivider.setVisibility(View.VISIBLE);
            groupDetailButton.setOnClickListener(new GroupLinkClick(this, detail));
        } else {
            groupDetailDivider.setVisibility(View.GONE);
        }
    }

    /*绑定订单详情信息*/
    private void bindOrderInfo(CYZSOrderDetail detail) {
        orderIdText.setText(getString(R.string.order_detail_format, detail.orderId));

        if (detail.orderChangeLog != null) {
            // Each change-log line becomes its own text row, added in list order; a null list adds
            // nothing.
            for (String message : detail.orderChangeLog) {
                orderChangeLogContainer.addView(createChangeLogView(message));
            }
        }
    }

    private View createShippingStatusView(CYZSOrder$ShippingStatus shipping) {
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Each extra timeline row is a thin divider, then the description, then the formatted
        // time, stacked vertically.
        linearLayout.setPadding(ScreenUtils.dpToPx(12), 0, ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(5));
        ImageView dividerImage = new ImageView(this);
        dividerImage.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(1)));
        dividerImage.setBackgroundResource(R.drawable.line);
        linearLayout.addView(dividerImage);
        TextView description = new TextView(this);
        description.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        description.setPadding(0, ScreenUtils.dpToPx(5), 0, 0);
        TextView shippingTime = new TextView(this);
        shippingTime.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.addView(description);
        linearLayout.addView(shippingTime);
        description.setText(shipping.description);
        shippingTime.setText(DateUtils.formatFullDateTime(shipping.createTime));
        return linearLayout;
    }

    /*创建变更的日志*/
    private View createChangeLogView(String message) {
        TextView changeLogText = new TextView(this);
        changeLogText.setTextColor(getResources().getColor(R.color.text_color_secondary));
        changeLogText.setTextSize(13.0f);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, ScreenUtils.dpToPx(5), 0, 0);
        changeLogText.setLayoutParams(layoutParams);
        changeLogText.setText(message);
        return changeLogText;
    }

    /*绑定费用信息*/
    private void bindPriceInfo(CYZSOrderDetail detail) {
        // Only the first group drives the fee section: its first discount, its freight rows, its
        // note, then the first platform discount and the discount info list. An empty group list
        // leaves the whole section empty.
        if (!detail.groups.isEmpty()) {
            CYZSOrder$Group group = detail.groups.get(0);
            if (group.discountList != null && !group.discountList.isEmpty()) {// 优惠
                // A dotted divider goes before each optional block, so blocks that are absent
                // leave no stray divider.
                feeContainer.addView(createDividerView(R.drawable.dotted_line));
                feeContainer.addView(createDiscountView(group.discountList.get(0)));
            }
            feeContainer.addView(createDividerView(R.drawable.dotted_line));
            addGroupFees(group, feeContainer);

            if (!TextUtils.isEmpty(group.message)) {// 留言
                feeContainer.addView(createDividerView(R.drawable.dotted_line));
                feeContainer.addView(createNoteView(group.message));
            }

            if (detail.platformDiscounts != null && !detail.platformDiscounts.isEmpty()) {// 平台优惠
                platformDiscountContainer.addView(createPlatformDiscountView(detail.platformDiscounts.get(0)));
            }
            bindChangeLog(detail.discountInfo);
        }
    }

    /**
     * 运费
     */
    private void addGroupFees(CYZSOrder$Group group, LinearLayout container) {
        // Overseas groups show home and international freight rows, each followed by a divider,
        // but only when either freight is positive; both at zero add nothing. Other groups get one
        // freight row of type 1.
        if (group.isOverseasShopping) {
            if (group.homeFreight > 0 || group.internationalFreight> 0) {
                container.addView(createShippingFeeView(group, 2));
                container.addView(createDividerView(R.drawable.dotted_line));
                container.addView(createShippingFeeView(group, 3));
                container.addView(createDividerView(R.drawable.dotted_line));
            }
        } else {
            container.addView(createShippingFeeView(group, 1));
        }
    }

    /**
     * 创建运费
     */
    private View createShippingFeeView(CYZSOrder$Group group, int feeType) {
        // Fee type 1 is domestic freight, 2 is home freight and 3 is international freight; each
        // sets the label, the amount and whether the amount is shown.
        View itemView = layoutInflater.inflate(R.layout.layout_order_detail_price_item, null);
        TextView typeText = (TextView) itemView.findViewById(R.id.type);
        TextView priceText = (TextView) itemView.findViewById(R.id.price);
        String shippingName = "";
        double shippingPrice = 0;
        boolean available = false;
        switch (feeType) {
            case 1:
                shippingName = group.shippingName;
                shippingPrice = group.shippingPrice;
                // A type-1 freight of 0 shows the shipping name without a price.
                available = group.shippingPrice > 0;
                typeText.setText(resources.getString(R.string.order_detail_price_type_freight));
                break;
            case 2:
                shippingName = group.shippingName;
                shippingPrice = group.homeFreight;
                available = true;
                typeText.setText(resources.getString(R.string.order_detail_price_type_home_freight));
                break;
            case 3:
                // Type 3 leaves shippingName empty, so only the amount fills the format.
                shippingPrice = group.internationalFreight;
                available = true;
                typeText.setText(resources.getString(R.string.order_detail_price_type_int_freight));
                break;
        }

        if (available) {
            priceText.setText(resources.getString(R.string.order_detail_price_format, shippingName, shippingPrice));
        } else {
            priceText.setText(resources.getString(R.string.order_detail_price_format_no_price, shippingName));
        }

        TextView freightOverTipText = (TextView) itemView.findViewById(R.id.freight_over_tip);
        // The freight tip appears only on type-1 rows.
        if (!TextUtils.isEmpty(group.shippingPriceTip) && feeType == 1) {
            freightOverTipText.setVisibility(View.VISIBLE);
            freightOverTipText.setText(group.shippingPriceTip);
        } else {
            freightOverTipText.setVisibility(View.GONE);
        }
        return itemView;
    }

    /*分割线的创建*/
    private View createDividerView(int resId) {
        ImageView dividerView = new ImageView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(1));
        layoutParams.setMargins(ScreenUtils.dpToPx(10), 0, ScreenUtils.dpToPx(10), 0);
        dividerView.setLayoutParams(layoutParams);
        dividerView.setBackgroundResource(resId);
        return dividerView;
    }

    private View createDiscountView(CYZSOrder$Discount discount) {
        View itemView = layoutInflater.inflate(R.layout.layout_order_detail_discount_item, null);
        TextView typeText = (TextView) itemView.findViewById(R.id.discount_type);
        typeText.setText(resources.getString(R.string.order_detail_price_type_discount));
        TextView priceText = (TextView) itemView.findViewById(R.id.discount_price);
        // Type 1 is shown as a full-reduction offer with reachPrice and favorablePrice turned into
        // strings; any other type uses the free-shipping format with price.
        if (discount.type == 1) {
            priceText.setText(resources.getString(R.string.order_price_full_cut_format, discount.reachPrice + "", discount.favorablePrice + ""));
        } else {
            priceText.setText(resources.getString(R.string.order_price_free_ship_format, discount.price));
        }
        // Clears any compound drawables the inflated layout put on the price text.
        priceText.setCompoundDrawables(null, null, null, null);
        return itemView;
    }

    /**
     * 创建留言视图
     * @param message 留言的内容
     */
    private View createNoteView(String message) {
        TextView noteText = new TextView(this);
        noteText.setPadding(ScreenUtils.dpToPx(12), ScreenUtils.dpToPx(5), ScreenUtils.dpToPx(5), ScreenUtils.dpToPx(10));
        noteText.setBackgroundColor(getResources().getColor(R.color.bg_gray_light));
        noteText.setTextSize(14);
        noteText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        noteText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        noteText.setMinHeight(ScreenUtils.dpToPx(45));
        noteText.setText("备注：" + message);
        return noteText;
    }

    private View createPlatformDiscountView(CYZSOrder$PlatformDiscount platformDiscount) {
        View itemView = layoutInflater.inflate(R.layout.layout_order_detail_discount_item, null);
        TextView typeText = (TextView) itemView.findViewById(R.id.discount_type);
        typeText.setText(resources.getString(R.string.order_detail_price_type_platform_discount));
        TextView priceText = (TextView) itemView.findViewById(R.id.discount_price);
        if (platformDiscount.type == 1) {
            priceText.setText(resources.getString(R.string.order_price_full_cut_format, platformDiscount.reachPrice, platformDiscount.favorablePrice));
        } else {
            priceText.setText(resources.getString(R.string.order_price_free_ship_format, platformDiscount.price + ""));
        }
        priceText.setCompoundDrawables(null, null, null, null);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A 10dp top margin separates the platform discount row from the content above it.
        layoutParams.setMargins(0, ScreenUtils.dpToPx(10), 0, 0);
        itemView.setLayoutParams(layoutParams);
        return itemView;
    }

    /*绑定优惠信息*/
    private void bindChangeLog(List<String> changeLog) {
        // Clears any earlier rows first, so binding again does not repeat them.
        if (changeLogContainer != null) {
            changeLogContainer.removeAllViews();
        }
        if (changeLog != null && changeLog.size() > 0) {
            // The stub is inflated only once; after that the same view and container are reused,
            // since a stub removes itself from the layout when inflated.
            if (changeLogView == null) {
                changeLogView = ((ViewStub) findViewById(R.id.change_log_stub_merged)).inflate();
                changeLogContainer = (LinearLayout) findViewById(R.id.discount_info_container);
            }
            changeLogView.setVisibility(View.VISIBLE);
            for (String item : changeLog) {
                TextView desc = new TextView(this);
                desc.setTextSize(12);
                // Each entry stays on one line and is cut off with an ellipsis at the end,
                // right-aligned in the container.
                desc.setEllipsize(TextUtils.TruncateAt.END);
                desc.setMaxLines(1);
                desc.setTextColor(getResources().getColor(R.color.gray));
                desc.setText(item);
                desc.setPadding(0, 0, 0, ScreenUtils.dpToPx(3));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.RIGHT;
                changeLogContainer.addView(desc, layoutParams);
            }
        } else if (changeLogView != null) {
            changeLogView.setVisibility(View.GONE);
        }
    }

    /**
     * Both views come from initViews; before that, updateStateView does nothing.
     */
    private boolean hasRequiredViews() {
        return scrollView != null && loadingView != null;
    }

    /**
     * 状态的变更
     */
    void updateStateView(int state) {
        // State 2 (and any unknown state) shows the loading indicator and hides the content and
        // error views. State 0 shows the content. State 1 shows the error view with its refresh
        // control.
        if (hasRequiredViews()) {
            switch (state) {
                case 2:
                    showLoading();
                    scrollView.setVisibility(View.GONE);
                    loadingView.setVisibility(View.GONE);
                    break;

                case 0:
                    hideLoading();
                    scrollView.setVisibility(View.VISIBLE);
                    loadingView.setVisibility(View.GONE);
                    break;

                case 1:
                    hideLoading();
                    scrollView.setVisibility(View.GONE);
                    loadingView.setVisibility(View.VISIBLE);
                    break;

                default:
                    showLoading();
                    scrollView.setVisibility(View.GONE);
                    loadingView.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * 绑定状态
     */
    void bindStatus(int status, long willReceiveTime) {
        // The label uses the short text (textDetail false), while the main status view uses the
        // detailed, group-aware text.
        statusLabelText.setText(getString(R.string.order_detail_status_format, getStatusText(status, willReceiveTime, false)));
        statusText.setText(getStatusText(status, willReceiveTime, true));
        bindActionButton(status);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            // Only request code 27 with RESULT_OK is handled. evaluateStatus 81 shows the finished
            // status with a show-comment button, 82 shows the finished status and hides the
            // button, and other values only make the status visible.
            if (requestCode == 27) {
                int evaluateStatus = intent.getIntExtra("evaluateStatus", 0);
                boolean show = intent.getBooleanExtra("isShow", false);
                statusText.setVisibility(View.VISIBLE);
                if (evaluateStatus == 81) {
                    actionButton.setVisibility(View.VISIBLE);
                    statusText.setText(R.string.order_detail_status_finish);
                    actionButton.setText(R.string.order_detail_show_comment);
                    actionButton
                            .setOnClickListener(new EvaluateClick(this));
                } else if (evaluateStatus == 82) {
                    statusText.setText(R.string.order_detail_status_finish);
                    actionButton.setVisibility(View.GONE);
                }
                // When the result asks for it, a dialog is shown whose confirm listener receives
                // the result intent.
                if (show) {
                    ImageLoadUtils.createDialogResIdsShort(this, R.string.order_evaluate_support, R.string.order_evaluate_show, R.string.order_evaluate_cancel, R.string.order_evaluate_confirm,
                            new DismissDialogListener(this),
                            new PostDraftDialogListener(this, intent));
                }
            }
        }
    }

    @Override
    public void onPreDestroy() {
        // Clears the images on these two views when the page is being torn down.
        expandIcon.setImageResource(0);
        supportPhoneIcon.setImageResource(0);
    }


    /**
     * tag becomes the initial expanded state of the shipping timeline.
     */
    public static void start(Context context, String orderId, boolean tag) {
        Intent intent = new Intent(context, CYZSOrderDetailActivity.class);
        // These keys must match the ones read in readIntent.
        intent.putExtra("extra_order_id", orderId);
        intent.putExtra("extra_order_tag", tag);
        context.startActivity(intent);
    }


    // 页面统计用名称
    @Override
    protected String getPageUrlPath() {
        // The same name as the analytics variable set in readIntent.
        return "orderview";
    }

}
