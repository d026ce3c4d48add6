/*
 * Shows the detail page for one order. It reads the order id and a track-expansion flag from the
 * launching intent, binds the layout's views, then asks PayController for the order detail and
 * fills the page from the returned CYZSOrderDetail. While the request runs the page shows a
 * loading state; on failure it switches to a retry view whose reload control repeats the request.
 * On success the detail is stored in a field before binding, because the status-text and button
 * helpers read that field rather than a parameter. The bottom action button changes meaning with
 * the numeric order status, and a successful receipt confirmation moves the stored detail to
 * status 8 locally. Activity results with request code 27 change the status label and button
 * without reloading.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSOrder;
import com.dralalio.app.android.bean.CYZSOrderDetail;
import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.controller.PayController;
import com.dralalio.app.android.net.RequestError;
import com.dralalio.app.android.ui.dialog.CustomDialog;
import com.dralalio.app.android.util.DateFormatter;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.util.NumberUtil;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.app.android.widget.SkuItemView;
import com.dralalio.app.android.widget.SkuUserItemView;
import com.dralalio.app.android.widget.VerticalScrollView;

import com.dralalio.app.android.bean.CYZSOrder$Discount;
import com.dralalio.app.android.bean.CYZSOrder$Group;
import com.dralalio.app.android.bean.CYZSOrder$PackageDiscount;
import com.dralalio.app.android.bean.CYZSOrder$PlatformDiscount;
import com.dralalio.app.android.bean.CYZSOrder$ShippingStatus;
/**
 * 订单详情页
 */
public class CYZSOrderDetailActivity extends BaseActivity {
    /**
     * 订单ID
     */
    String orderId;

    private TextView titleText;
    private TextView statusText;
    TextView confirmButton;
    private TextView payNameText;
    private TextView payPhoneText;
    private TextView payConsigneeText;
    TextView shipText;
    private LinearLayout shipLayout;
    private LinearLayout logisticsLayout;
    private TextView shipNameText;
    private TextView shipNumberText;
    private RelativeLayout firstLogisticsLayout;
    private TextView firstDesText;
    private TextView firstTimeText;
    private ImageView desExpandImage;
    private View logisticsLine;
    private View providerLayout;
    private TextView providerNameText;
    private CYZSDraweeView providerImage;
    private TextView goodsCountText;
    private LinearLayout goodsInfoLayout;
    private LinearLayout discountLayout;
    private LinearLayout platformLayout;
    private LinearLayout orderStatusLayout;
    private TextView orderStatusText;
    private TextView orderIdText;
    private TextView contactSellerButton;
    private FitImageView platformPromiseImage;// 为您保价
    private TextView platformComplaintsText;// 平台投诉
    private LinearLayout customerServiceLayout;// 联系客服
    private ImageView customerDivideImage;
    private TextView customerPhoneText;
    private TextView customerTimeText;
    /**
     * Starts as the EXTRA_ORDER_TAG value and decides whether the extra logistics entries begin
     * expanded; setLogisticsExpanded then overwrites it with the current expansion state, so each
     * arrow click flips it.
     */
    boolean orderTag;
    private View payForAnotherIcon;
    private TextView refundsGoodsStatusText;// 退款
    private View refundLayoutPlaceholder;
    VerticalScrollView contentLayout;// 内容页
    private View requestBadView;// 请求失败页
    /**
     * 订单详情
     */
    CYZSOrderDetail orderDetail;
    /**
     * Created lazily in loadOrder and reused for the remind-shipping and confirm-receipt requests,
     * so those clicks depend on loadOrder having run first.
     */
    PayController orderController;

    /**
     * 确认收货布局
     */
    private View receiveOrderLayout;
    private View confirmReceiptButton;
    View delayReceiveButton;
    private TextView delayReceiveTipText;
    private View jdShipView;
    CustomDialog dialog;

    /**
     * Intent key for the order id; if it is absent, ensureDelegate asks the activity to finish.
     */
    public final static String EXTRA_ORDER_ID = "extra_order_id";
    /**
     * Intent key for the boolean that launch fills from showTrack; it is read into orderTag with a
     * default of false.
     */
    public final static String EXTRA_ORDER_TAG = "extra_order_tag";


    /**
     * The order of steps matters: the layout must be set before views are looked up, and
     * reportPageDuration must bind contentLayout and requestBadView before loadOrder calls
     * setViewState, because setViewState does nothing until both exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_detail_lay);
        ensureDelegate();
        reportPageDuration();
        loadOrder();
    }

    /**
     * 读取订单参数，缺少订单ID时关闭页面
     */
    private void ensureDelegate() {
        // finish() only asks for the activity to close, so this method still reads the tag and
        // onCreate goes on to the later steps even when the id is missing.
        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_ORDER_ID)) {
            orderId = intent.getStringExtra(EXTRA_ORDER_ID);
        } else {
            finish();
        }
        orderTag = intent.getBooleanExtra(EXTRA_ORDER_TAG, false);
    }

    /**
     * Looks up every view the page later fills, sets the title, and attaches the two listeners
     * that do not depend on the loaded order. The retry view's reload control re-runs loadOrder;
     * the complaint link passes the orderId field that ensureDelegate set.
     */
    private void reportPageDuration() {
        titleText = (TextView) findViewById(R.id.title_txt);
        statusText = (TextView) findViewById(R.id.status_txt);
        confirmButton = (TextView) findViewById(R.id.confirm_btn);
        payNameText = (TextView) findViewById(R.id.pay_lay_name);
        payPhoneText = (TextView) findViewById(R.id.pay_lay_phone);
        payConsigneeText = (TextView) findViewById(R.id.pay_lay_consignee);
        shipText = (TextView) findViewById(R.id.ship_text);
        shipLayout = (LinearLayout) findViewById(R.id.ship_lay);
        logisticsLayout = (LinearLayout) findViewById(R.id.logistics_lay);
        shipNameText = (TextView) findViewById(R.id.ship_name);
        shipNumberText = (TextView) findViewById(R.id.ship_number);
        firstLogisticsLayout = (RelativeLayout) findViewById(R.id.first_logistics);
        firstDesText = (TextView) findViewById(R.id.first_des);
        firstTimeText = (TextView) findViewById(R.id.first_time);
        desExpandImage = (ImageView) findViewById(R.id.des_expan);
        logisticsLine = findViewById(R.id.logistics_line);
        providerLayout = findViewById(R.id.provider_lay);
        providerNameText = (TextView) findViewById(R.id.provider_name);
        providerImage = (CYZSDraweeView) findViewById(R.id.provider_img);
        goodsCountText = (TextView) findViewById(R.id.goods_count);
        goodsInfoLayout = (LinearLayout) findViewById(R.id.goods_info_lay);
        discountLayout = (LinearLayout) findViewById(R.id.discount_lay);
        platformLayout = (LinearLayout) findViewById(R.id.platform_lay);
        orderStatusLayout = (LinearLayout) findViewById(R.id.order_status_lay);
        orderStatusText = (TextView) findViewById(R.id.order_status);
        orderIdText = (TextView) findViewById(R.id.order_id);
        contactSellerButton = (TextView) findViewById(R.id.contact_seller_btn);
        platformPromiseImage = (FitImageView) findViewById(R.id.platform_promise);
        platformComplaintsText = (TextView) findViewById(R.id.platform_complaints);
        customerServiceLayout = (LinearLayout) findViewById(R.id.customer_service);
        customerDivideImage = (ImageView) findViewById(R.id.customer_divide);
        customerPhoneText = (TextView) findViewById(R.id.customer_phone);
        customerTimeText = (TextView) findViewById(R.id.customer_time);
        payForAnotherIcon = findViewById(R.id.pay_for_another_icon);

        titleText.setText(R.string.order_detail);

        contentLayout = (VerticalScrollView) findViewById(R.id.content_lay);//内容页
        requestBadView = findViewById(R.id.request_bad);//请求失败页
        refundsGoodsStatusText = (TextView) findViewById(R.id.refunds_goods_status);//退款
        refundLayoutPlaceholder = findViewById(R.id.refund_lay);
        receiveOrderLayout = findViewById(R.id.receive_order_lay);
        confirmReceiptButton = findViewById(R.id.btn_receive_sure);
        delayReceiveButton = findViewById(R.id.btn_receive_delay);
        delayReceiveTipText = (TextView) findViewById(R.id.delay_receive_tip);
        jdShipView = findViewById(R.id.jd_ship);

        // The reload control sits inside requestBadView, which setViewState makes visible only
        // after a failed request.
        requestBadView.findViewById(R.id.reload).setOnClickListener(new View.OnClickListener() { //重新载入
            @Override
            public void onClick(View v) {
                loadOrder();
                setViewState(2);
            }
        });
        platformComplaintsText.setOnClickListener(new View.OnClickListener() {//跳转到平台投诉
            @Override
            public void onClick(View v) {
                CYZSComplaintActivity.launch(CYZSOrderDetailActivity.this, orderId);
            }
        });

    }

    /**
     * 获取订单详情
     */
    final void loadOrder() {
        // Hides both the content and the failure view and shows the loading indicator until one of
        // the callbacks below settles the state.
        setViewState(2);
        if (orderController == null) {
            orderController = PayController.getInstance(this);
        }
        orderController.getOrderDetail(orderId, new OrderDetailCallback() {
            @Override
            public void onError(RequestError error) {
                setViewState(1);
            }

            @Override
            public void onSuccess(CYZSOrderDetail detail) {
                // Assigned before binding because updateButtonsByStatus, getStatusText and the
                // refund counting read this field rather than the detail parameter.
                orderDetail = detail;
                bindOrderDetail(detail);
                // 刷新界面
                setViewState(0);
            }
        });
    }

    /**
     * 显示订单详情
     */
    private void bindOrderDetail(final CYZSOrderDetail detail) {
        // Pre-sale orders use the future-promise image, width, height and link from the app
        // config; other orders use the regular promise set. In either case the banner is hidden
        // when there is no config or the chosen image URL is empty.
        if (detail.preSellOrder) {//预售商品，且有图片连接
            if (AppContext.appConfig != null && !TextUtils.isEmpty(AppContext.appConfig.futurePromiseImage)) {
                // The banner is fitted to the screen width minus 20 dp, with the configured width
                // and height giving its aspect ratio.
                platformPromiseImage.setFitSize(AppContext.getScreenWidth() - ScreenUtils.dpToPx(20), AppContext.appConfig.futurePromiseWidth, AppContext.appConfig.futurePromiseHeight);
                ImageLoadUtils.loadImageHolder(AppContext.appConfig.futurePromiseImage, platformPromiseImage, 0, (Integer) null);
                platformPromiseImage.setOnClickListener(new View.OnClickListener() {//跳转到图片webview
                    @Override
                    public void onClick(View v) {
                        // The link is read from AppContext.appConfig when the banner is clicked,
                        // not when it is bound.
                        CYZSWebActivity.launch(CYZSOrderDetailActivity.this, AppContext.appConfig.futurePromiseLink);
                    }
                });
            } else {
                platformPromiseImage.setVisibility(View.GONE);
            }
        } else {
            if (AppContext.appConfig != null && !TextUtils.isEmpty(AppContext.appConfig.promiseImage)) {
                platformPromiseImage.setFitSize(AppContext.getScreenWidth() - ScreenUtils.dpToPx(20), AppContext.appConfig.promiseImageWidth, AppContext.appConfig.promiseImageHeight);
                ImageLoadUtils.loadImageHolder(AppContext.appConfig.promiseImage, platformPromiseImage, 0, (Integer) null);
                platformPromiseImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CYZSWebActivity.launch(CYZSOrderDetailActivity.this, AppContext.appConfig.promiseLink);
                    }
                });
            } else {
                platformPromiseImage.setVisibility(View.GONE);
            }
        }
        statusText.setText(getStatusText(detail.status));
        updateButtonsByStatus(detail.status);
        // The confirm-receipt button inside the receive layout, shown only for status 4 with a
        // receive deadline, opens the same confirmation dialog as the main button does for status
        // 4.
        confirmReceiptButton.setOnClickListener(new View.OnClickListener() {//确认收货
            @Override
            public void onClick(View v) {
                showConfirmDialog(detail);
            }
        });
        delayReceiveButton.setOnClickListener(new View.OnClickListener() {//延长收货
            @Override
            public void onClick(View v) {
                CYZSDelayReceiveActivity.launch(CYZSOrderDetailActivity.this, detail.orderId);
            }
        });
        // The switch reads detail.status when the button is clicked, not when it is bound. After a
        // successful receipt confirmation sets it to 8, the same listener starts an evaluation
        // instead of confirming again.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (detail.status) {
                    case 2:
                        // 提醒发货
                        orderController.remindShipping(orderId, new OrderDetailCallback() {
                            @Override
                            public void onSuccess(CYZSOrderDetail object) {
                                ImageLoadUtils.showToast(CYZSOrderDetailActivity.this, getString(R.string.remind_shipping_success));
                            }

                            @Override
                            public void onError(RequestError error) {
                                ImageLoadUtils.showToast(CYZSOrderDetailActivity.this, error.getMessage());
                            }
                        });
                        break;
                    case 4:
                        // 确认收货
                        showConfirmDialog(detail);
                        break;
                    case 8:
                        // For status 8 the click does nothing unless canComment is set, matching
                        // updateButtonsByStatus, which hides the button in that case.
                        if (detail.canComment) {
                            // 立即评价
                            CYZSGoodsEvaluateActivity.launch(CYZSOrderDetailActivity.this, detail);
                        }
                        break;
                    case 16:
                    case 128:
                        // 评价追加
                        CYZSGoodsEvaluateAppendActivity.launch(CYZSOrderDetailActivity.this, detail.groups, detail, true);
                        break;
                }
            }
        });

        // 收货信息
        payNameText.setText(detail.shippingInfo.name);
        payPhoneText.setText(detail.shippingInfo.phone);
        // The address parts are joined with no separator, in the order province, city, county,
        // street address.
        payConsigneeText.setText(detail.shippingInfo.province + detail.shippingInfo.city + detail.shippingInfo.county
                + detail.shippingInfo.address);

        // 商品数量
        int goodsCount = 0;
        // Counts SKU entries, not units. For example, groups holding 2 and 3 SKUs give 5, and a
        // group whose skuList is null adds 0. detail.groups itself must not be null.
        for (CYZSOrder$Group group : detail.groups) {
            if (group.skuList != null) {
                goodsCount += group.skuList.size();
            }
        }
        goodsCountText.setText(getString(R.string.goods_count_info, goodsCount));

        // 联系卖家
        if (TextUtils.isEmpty(detail.chatLink)) {
            // Only hides the button when there is no chat link; the click listener below is
            // attached either way.
            contactSellerButton.setVisibility(View.GONE);
        }
        contactSellerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CYZSWebActivity.launch(CYZSOrderDetailActivity.this, detail.chatLink);
            }
        });

        //更新申请退款状态
        if (TextUtils.isEmpty(detail.requestLink)) {
            // With no refund link, both the refund row and its divider are hidden and no counts
            // are built.
            refundLayoutPlaceholder.setVisibility(View.GONE);
            findViewById(R.id.refunds_btn_divide).setVisibility(View.GONE);
        } else {
            StringBuilder sb = new StringBuilder();
            int waitForConfirm = 0, completeCount = 0, cancelCount = 0, refuseCount = 0, agreeCount = 0;
            for (CYZSOrder$Group group : orderDetail.groups) {
                if (group.skuList != null) {
                    for (OrderSKU sku : group.skuList) {
                        // Refund status codes 1 and 32 both count as awaiting confirmation. Codes
                        // 2, 4, 8 and 16 map to agreed, rejected, completed and cancelled, and any
                        // other code is not counted.
                        switch (sku.refundStatus) {
                            case 1:
                            case 32:
                                waitForConfirm++;
                                break;
                            case 2:
                                agreeCount++;
                                break;
                            case 4:
                                refuseCount++;
                                break;
                            case 8:
                                completeCount++;
                                break;
                            case 16:
                                cancelCount++;
                                break;
                        }
                    }
                }

            }
            // Segments are appended in a fixed order (in progress, agreed, completed, rejected,
            // cancelled), each as the count, "件", the status text and a comma. For example, 2
            // waiting and 1 completed give "2件<going>,1件<complete>," before the trailing comma is
            // removed.
            if (waitForConfirm > 0)
                sb.append(waitForConfirm).append("件").append(getString(R.string.refund_status_going)).append(',');
            if (agreeCount > 0)
                sb.append(agreeCount).append("件").append(getString(R.string.refund_status_agree)).append(',');
            if (completeCount > 0)
                sb.append(completeCount).append("件").append(getString(R.string.refund_status_complete)).append(',');
            if (refuseCount > 0)
                sb.append(refuseCount).append("件").append(getString(R.string.refund_status_reject)).append(',');
            if (cancelCount > 0)
                sb.append(cancelCount).append("件").append(getString(R.string.refund_status_cancel)).append(',');
            // When every count is zero the builder is empty, so the refund text keeps whatever the
            // layout gave it and no comma is deleted.
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
                refundsGoodsStatusText.setText(sb.toString());
            }
            refundLayoutPlaceholder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CYZSWebActivity.launch(CYZSOrderDetailActivity.this, detail.requestLink);
                }
            });

        }
        // 更新物流信息
        bindShipping(detail);
        // 更新商品信息
        bindGoods(detail);
        // 更新订单信息
        bindOrderInfo(detail);
        // 更新优惠信息
        bindDiscounts(detail);
        // 更新联系客服
        if (!TextUtils.isEmpty(detail.supportPhone)) {
            // The phone row is only populated and clickable when the order carries a support
            // phone; otherwise the whole customer-service block and its divider are hidden.
            customerPhoneText.setText(detail.supportPhone);
            customerPhoneText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_CALL starts the call directly. Any Throwable from starting the
                    // activity, such as a missing permission or no handler, is printed instead of
                    // ending the activity.
                    try {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + detail.supportPhone));
                        startActivity(intent);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            customerDivideImage.setVisibility(View.GONE);
            customerServiceLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(detail.supportTime)) {
            customerTimeText.setText(detail.supportTime);
        } else {
            customerTimeText.setVisibility(View.GONE);
        }
        //是否显示为他人代付icon
        payForAnotherIcon.setVisibility(NumberUtil.isEqual(detail.isAgent, 1) ? View.VISIBLE : View.GONE);
        // Runs last because it measures the phone text that was set above.
        adjustPayNameWidth();
    }


    /**
     * 收货人名称自适应
     */
    private void adjustPayNameWidth() {
        // The name's maximum width is what is left of the screen after four 10 dp gaps, a 22 dp
        // allowance and the measured phone text. For example, if dpToPx(10) were 30 px and
        // dpToPx(22) 66 px, a 1080 px screen with a 300 px phone leaves 1080 - 120 - 66 - 300 =
        // 594 px.
        int phoneWidth = (int) payPhoneText.getPaint().measureText(payPhoneText.getText().toString());
        payNameText.setMaxWidth(AppContext.getScreenWidth()
                - ScreenUtils.dpToPx(10) * 4
                - ScreenUtils.dpToPx(22) - phoneWidth);
    }

    /**
     * 点击确认收货提醒
     */
    private void showConfirmDialog(final CYZSOrderDetail detail) {
        // The second listener position carries the handler that runs the receipt request; the
        // first is passed as null.
        ImageLoadUtils.createDialogResIdsShort(this, R.string.sure_confirm, null, R.string.cancel, R.string.ok, null, new ImageLoadUtils.DialogActionListener() {
            @Override
            public void onSelected(int selectedId) {
                setViewState(2);
                orderController.confirmReceipt(detail.orderId, new OrderDetailCallback() {
                    @Override
                    public void onSuccess(CYZSOrderDetail object) {
                        // The page goes back to the content state on both success and error,
                        // because the details are already bound and only the action failed.
                        setViewState(0);
                        // Changes the shared detail object, which is the same instance as the
                        // orderDetail field after loadOrder, so the main button's click switch and
                        // the button layout both see the new status.
                        detail.status = 8;
                        updateStatus(8);
                        ImageLoadUtils.showToast(CYZSOrderDetailActivity.this, getString(R.string.order_status_operate_success));
                    }

                    @Override
                    public void onError(RequestError error) {
                        setViewState(0);
                        ImageLoadUtils.showToast(CYZSOrderDetailActivity.this, error.getMessage());
                    }
                });
            }
        });
    }


    /**
     * 根据订单状态的不同设置底部按钮的显示
     */
    private void updateButtonsByStatus(int status) {
        // The receive layout is hidden first, so only the status 4 branch with a deadline can show
        // it.
        receiveOrderLayout.setVisibility(View.GONE);
        switch (status) {
            case 2:
                confirmButton.setText(R.string.remind_shipping);
                // For status 2 the button always shows "remind shipping" text, but it is visible
                // only when the order allows a reminder.
                if (orderDetail.canRemindShipping){
                    confirmButton.setVisibility(View.VISIBLE);
                }else {
                    confirmButton.setVisibility(View.GONE);
                }
                break;
            case 4:
                // With no receive deadline (zero or negative), only the plain confirm button is
                // shown, and this branch does not change its text.
                if (orderDetail.willReceiveTime <= 0) {
                    confirmButton.setVisibility(View.VISIBLE);
                    receiveOrderLayout.setVisibility(View.GONE);
                } else {//有收货截止时间，显示确认收货布局
                    confirmButton.setVisibility(View.GONE);
                    receiveOrderLayout.setVisibility(View.VISIBLE);
                    delayReceiveButton.setVisibility(orderDetail.canDelayReceive ? View.VISIBLE : View.GONE);
                    // willReceiveTime is treated as seconds, and multiplying by the long 1000L
                    // avoids int overflow. For example, 1,700,000,000 seconds becomes
                    // 1,700,000,000,000 ms, which does not fit in an int.
                    showReceiveTip(DateFormatter.formatDateTime(orderDetail.willReceiveTime * 1000L), orderDetail.canDelayReceive);//显示确认收货剩余tips
                    confirmButton.setText(R.string.confirm_receipt);
                }
                break;
            case 8:
                if (orderDetail.canComment) {
                    confirmButton.setText(R.string.order_item_go_evaluate);
                    confirmButton.setVisibility(View.VISIBLE);
                } else {
                    confirmButton.setVisibility(View.GONE);
                }
                break;
            case 16:
            case 128:
                // For statuses 16 and 128, the append-comment button appears only if no append
                // comment exists yet and commenting is still allowed.
                if (!orderDetail.isAppendComment && orderDetail.canComment) {
                    confirmButton.setText(R.string.append_comment);
                    confirmButton.setVisibility(View.VISIBLE);
                } else {
                    confirmButton.setVisibility(View.GONE);
                }
                break;
            default:
                confirmButton.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 显示确认收货时间tips
     */
    private void showReceiveTip(String datetime, boolean canDelay) {
        StringBuilder sb = new StringBuilder();
        // "clock" is a five-character placeholder that the ImageSpan below draws as the clock
        // icon, so the tip starts with the icon.
        sb.append("clock");
        if (canDelay) {
            // When delay is possible, the tip also shows delayReceiveTime formatted through
            // NumberUtil.
            sb.append(getString(R.string.order_detail_delay_receive_tip, datetime, NumberUtil.formatNumber(orderDetail.delayReceiveTime)));
        } else {
            sb.append(getString(R.string.order_detail_receive_tip, datetime));
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder(sb.toString());
        Bitmap bmIcon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_clock);
        ssb.setSpan(new ImageSpan(this, bmIcon), 0, "clock".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The colour covers the datetime.length() characters right after the placeholder, so the
        // string resources must put the datetime at their very start. For example, a 16-character
        // datetime is coloured over indices 5 to 21.
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cyzs_purple_D075EA)), "clock".length(), "clock".length() + datetime.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        delayReceiveTipText.setText(ssb);
    }


    /**
     * 更新物流信息
     */
    private void bindShipping(final CYZSOrderDetail orderDetail) {

        // The shipping name comes only from the first group; with no groups the name text keeps
        // its layout value.
        if (!orderDetail.groups.isEmpty()) {
            shipNameText.setText(orderDetail.groups.get(0).shippingName);
        }
        // 物流列表
        int shipCount = orderDetail.ShippingStatusList.size();
        // With no entries the first-entry row is hidden. With exactly one entry the expand arrow
        // is hidden and neither the extra list nor the provider is set up. With more entries, the
        // first goes into the fixed row and the rest go into the collapsible list.
        if (shipCount < 1) {
            firstLogisticsLayout.setVisibility(View.GONE);
        } else if (shipCount == 1) {
            // 只显示第一条物流
            desExpandImage.setVisibility(View.GONE);
            firstDesText.setText(orderDetail.ShippingStatusList.get(0).description);
            firstTimeText.setText(DateFormatter.formatTime(orderDetail.ShippingStatusList.get(0).createTime));
        } else {
            // 其他全部放入展开布局
            for (int i = 0; i < shipCount; i++) {
                if (i == 0) {
                    // 第一条物流
                    firstDesText.setText(orderDetail.ShippingStatusList.get(0).description);
                    firstTimeText.setText(DateFormatter.formatTime(orderDetail.ShippingStatusList.get(0).createTime));
                    continue;
                }
                // Each entry after the first is appended to logisticsLayout, so calling this twice
                // would add the rows again.
                View shipView = createShippingStatusView(orderDetail.ShippingStatusList.get(i));
                logisticsLayout.addView(shipView);
            }

            // 物流提供商
            if (orderDetail.shippingProvider != null) {
                providerNameText.setText(getString(R.string.provider_name, orderDetail.shippingProvider.name));
                // The provider's height value is written directly as the layout height in pixels
                // before the image loads.
                providerImage.getLayoutParams().height = orderDetail.shippingProvider.height;
                ImageLoadUtils.loadImageWithHolder(orderDetail.shippingProvider.image, providerImage, R.drawable.def_loading_img);
                if (!TextUtils.isEmpty(orderDetail.shippingProvider.link)) {
                    providerLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CYZSWebActivity.launch(CYZSOrderDetailActivity.this, orderDetail.shippingProvider.link);
                        }
                    });
                }
            }
            desExpandImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // orderTag holds the current expansion state here, so each click flips it.
                    setLogisticsExpanded(!orderTag);
                }
            });

            // The initial expansion follows the showTrack flag passed to launch.
            setLogisticsExpanded(orderTag);
        }
        // 物流单号
        if (!TextUtils.isEmpty(orderDetail.shippingId)) {
            shipNumberText.setText(String.format("运单号：%s", orderDetail.shippingId));
            // When there is a waybill number, the extra shipping marker is shown only if the order
            // is flagged as isJDShipping.
            jdShipView.setVisibility(orderDetail.isJDShipping ? View.VISIBLE : View.GONE);
        } else {
            shipText.setVisibility(View.GONE);
            shipLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Shows or hides the extra entries, their separator line and the provider row together, swaps
     * the arrow between up and down, and stores the state in orderTag for the next toggle.
     */
    private void setLogisticsExpanded(boolean expanded) {
        logisticsLayout.setVisibility(expanded ? View.VISIBLE : View.GONE);
        logisticsLine.setVisibility(expanded ? View.VISIBLE : View.GONE);
        providerLayout.setVisibility(expanded ? View.VISIBLE : View.GONE);
        desExpandImage.setImageResource(expanded ? R.drawable.arrow_up_red : R.drawable.arrow_down_red);
        this.orderTag = expanded;
    }


    /**
     * 订单状态对应的文案
     */
    private String getStatusText(int status) {
        //初始化参数为 平台默认状态
        int statusRes = R.string.need_receive;
        // Status 1 returns the server's statusDescription as it is. Any status not listed here,
        // including 4, falls back to the need_receive text set above.
        switch (status) {
            case 1:
                // 显示服务器的状态描述
                return orderDetail.statusDescription;
            case 2:
                statusRes = R.string.need_send;
                break;
            case 8:
                statusRes = R.string.has_received;
                break;
            case 16:
                statusRes = R.string.has_complete;
                break;
            case 32:
                statusRes = R.string.has_cancel;
                break;
            case 64:
                statusRes = R.string.has_refundment;
                break;
            case 128:
                statusRes = R.string.order_status_has_evaluate;
                break;
        }
        return resources.getString(statusRes);
    }


    /**
     * 更新商品信息
     */
    private void bindGoods(final CYZSOrderDetail orderDetail) {
        // One header view is created for all groups and added before the first group's SKUs. Its
        // user info is filled only when the order has exactly one group.
        SkuUserItemView userInfoView = new SkuUserItemView(this);
        int groupCount = orderDetail.groups.size();
        float subTotal = 0;
        for (int g = 0; g < groupCount; g++) {
            CYZSOrder$Group group = orderDetail.groups.get(g);
            //商品小计
            subTotal += group.totalPrice;
            if (g == 0) {
                goodsInfoLayout.addView(userInfoView);
                userInfoView.initView();
                userInfoView.setBottomLine(R.drawable.goods_detail_line);
                if (groupCount == 1) {
                    userInfoView.setUserInfo(group.userName, group.avatar, group.brandAuth, group.userId, group.userType);
                }
            }

            if (group.skuList != null) {
                int skuCount = group.skuList.size();
                for (int i = 0; i < skuCount; i++) {
                    SkuItemView skuItemView = new SkuItemView(this);
                    // Every SKU except the last one of the last group gets a dotted divider; for
                    // that final SKU the header's bottom line is set again instead.
                    if (i == skuCount - 1 && g == groupCount - 1) {
                        userInfoView.setBottomLine(R.drawable.goods_detail_line);
                    } else {
                        skuItemView.setDivider(R.drawable.dotted_line);
                    }
                    final OrderSKU sku = group.skuList.get(i);
                    String refundLink=group.skuList.get(i).refundDetailLink;
                    // The refund link is attached only when the SKU has one, before bindSku and
                    // initView run.
                    if(!TextUtils.isEmpty(refundLink)){
                        skuItemView.setRefundLink(this,refundLink);
                    }
                    skuItemView.bindSku(sku, true, orderDetail.status);
                    skuItemView.initView();
                    skuItemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {//进入商品详情
                            // sku is a final variable declared inside the loop, so each item's
                            // listener opens its own goods entity.
                            CYZSGoodsHomeActivity.launch(CYZSOrderDetailActivity.this, sku.goodsEntityId);
                        }
                    });

                    goodsInfoLayout.addView(skuItemView);
                }
            }
        }

        // 商品小计
        userInfoView.setSubtotal(subTotal);
    }


    private void bindOrderInfo(CYZSOrderDetail orderDetail) {

        // 订单状态描述
        orderStatusText.setText(getString(R.string.order_status_des, getStatusText(orderDetail.status)));
        // 订单号
        orderIdText.setText(getString(R.string.order_id, orderDetail.orderId));

        // Each change-log string becomes one full-width TextView appended under the status and
        // order id; a null log list adds nothing.
        if (orderDetail.orderChangeLog != null) {
            for (String log : orderDetail.orderChangeLog) {
                View logView = createChangeLogView(log);
                orderStatusLayout.addView(logView);
            }
        }
    }

    /**
     * 展开布局中的一条物流
     */
    private View createShippingStatusView(CYZSOrder$ShippingStatus status) {
        // Builds a vertical block with a 1 dp dotted divider, then the description and its
        // formatted time, padded 12 dp left, 10 dp right and 5 dp bottom.
        LinearLayout statusLayout = new LinearLayout(this);
        statusLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        statusLayout.setOrientation(LinearLayout.VERTICAL);
        statusLayout.setPadding(ScreenUtils.dpToPx(12), 0, ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(5));

        ImageView divideView = new ImageView(this);
        divideView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(1)));
        divideView.setBackgroundResource(R.drawable.dotted_line);
        statusLayout.addView(divideView);

        TextView statusText = new TextView(this);
        statusText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        statusText.setPadding(0, ScreenUtils.dpToPx(5), 0, 0);
        TextView timeText = new TextView(this);
        timeText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        statusLayout.addView(statusText);
        statusLayout.addView(timeText);

        statusText.setText(status.description);
        timeText.setText(DateFormatter.formatTime(status.createTime));

        return statusLayout;
    }

    private View createChangeLogView(String log) {
        TextView changeLog = new TextView(this);
        changeLog.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        changeLog.setText(log);
        return changeLog;
    }


    /**
     * 更新优惠信息
     */
    private void bindDiscounts(CYZSOrderDetail orderDetail) {

        CYZSOrder$Group group;
        // Only the first group's discounts, shipping and message are shown. When there are no
        // groups nothing is added, not even the shipping row or platform discounts.
        if (!orderDetail.groups.isEmpty()) {
            group = orderDetail.groups.get(0);
            // 套装优惠券
            if (group.packageDiscount != null && !TextUtils.isEmpty(group.packageDiscount.descriptionWithPrice)) {
                // 分割线
                discountLayout.addView(createDividerView(R.drawable.goods_detail_line));
                View discountView = createPackageDiscountView(group.packageDiscount);
                discountLayout.addView(discountView);
            }
            // 店铺优惠券
            if (group.discountList != null && !group.discountList.isEmpty()) {
                // 分割线
                discountLayout.addView(createDividerView(R.drawable.goods_detail_line));
                View discountView = createDiscountItemView(group.discountList.get(0));
                discountLayout.addView(discountView);
            }
            // 配送方式
            discountLayout.addView(createDividerView(R.drawable.goods_detail_line));
            View shippingView = createShippingItemView(group);
            discountLayout.addView(shippingView);
            // 备注
            if (!TextUtils.isEmpty(group.message)) {
                // 分割线
                discountLayout.addView(createDividerView(R.drawable.goods_detail_line));
                View remarkView = createRemarkView(group.message);
                discountLayout.addView(remarkView);
            }
            // 平台优惠券
            if (orderDetail.platformDiscounts != null && !orderDetail.platformDiscounts.isEmpty()) {
                View discountView = createPlatformDiscountView(orderDetail.platformDiscounts.get(0));
                platformLayout.addView(discountView);
            }
        }

    }

    private View createShippingItemView(CYZSOrder$Group group) {
        View shippingView = inflater.inflate(R.layout.pay_shipping_item_lay, null);
        ((TextView) shippingView.findViewById(R.id.info_title)).setText(resources.getString(R.string.shipping));
        TextView shippingDetailText = (TextView) shippingView.findViewById(R.id.info_txt_detail);

        // A shipping price above zero uses the priced template with the name and price; zero or
        // below uses the free-shipping template with the name only.
        if (group.shippingPrice > 0) {
            shippingDetailText.setText(resources.getString(R.string.shipping_detail, group.shippingName, group.shippingPrice));
        } else {
            shippingDetailText.setText(resources.getString(R.string.free_shipping_detail, group.shippingName));
        }

        TextView shippingTipView = (TextView) shippingView.findViewById(R.id.info_txt_detail_other);
        // The tip is explicitly made visible when present, so it does not depend on the layout's
        // default visibility.
        if (TextUtils.isEmpty(group.shippingPriceTip)) {
            shippingTipView.setVisibility(View.GONE);
        } else {
            shippingTipView.setVisibility(View.VISIBLE);
            shippingTipView.setText(group.shippingPriceTip);
        }
        return shippingView;
    }

    private View createDividerView(int res) {
        ImageView divideView = new ImageView(this);
        divideView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(1)));
        divideView.setBackgroundResource(res);
        return divideView;
    }

    private View createDiscountItemView(CYZSOrder$Discount discount) {
        View discountView = inflater.inflate(R.layout.pay_discount_item_lay, null);
        ((TextView) discountView.findViewById(R.id.discount_name)).setText(resources.getString(R.string.shop_discount));
        TextView discountTxt = (TextView) discountView.findViewById(R.id.discount_value);
        // Type 1 fills the two-amount template with reachPrice and favorablePrice; every other
        // type uses the single price template.
        if (discount.type == 1) {
            discountTxt.setText(resources.getString(R.string.discount_content1, discount.reachPrice, discount.favorablePrice));
        } else {
            discountTxt.setText(resources.getString(R.string.discount_content2, discount.price));
        }

        // Clears any compound drawables the inflated layout sets on the value text.
        discountTxt.setCompoundDrawables(null, null, null, null);
        return discountView;
    }

    private View createRemarkView(String message) {
        TextView remarkTxt = new TextView(this);
        // The remark is a white 14sp text row, at least 45 dp tall, prefixed with "备注：".
        remarkTxt.setPadding(ScreenUtils.dpToPx(12), ScreenUtils.dpToPx(5), ScreenUtils.dpToPx(5), ScreenUtils.dpToPx(10));
        remarkTxt.setBackgroundColor(getResources().getColor(R.color.white));
        remarkTxt.setTextSize(14);
        remarkTxt.setGravity(Gravity.LEFT | Gravity.CENTER);
        remarkTxt.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        remarkTxt.setMinHeight(ScreenUtils.dpToPx(45));
        remarkTxt.setText("备注：" + message);
        return remarkTxt;
    }

    private View createPackageDiscountView(CYZSOrder$PackageDiscount packageDiscount) {
        // Shows the package discount's own title and price text with no resource templates.
        View discountView = inflater.inflate(R.layout.pay_info_item_lay, null);
        ((TextView) discountView.findViewById(R.id.info_title)).setText(packageDiscount.title);
        ((TextView) discountView.findViewById(R.id.info_txt_detail)).setText(packageDiscount.descriptionWithPrice);
        return discountView;
    }


    private View createPlatformDiscountView(CYZSOrder$PlatformDiscount platformDiscount) {
        View discountView = inflater.inflate(R.layout.pay_discount_item_lay, null);
        ((TextView) discountView.findViewById(R.id.discount_name)).setText(resources.getString(R.string.platform_discount));
        TextView discountTxt = (TextView) discountView.findViewById(R.id.discount_value);
        // Uses the same type-1 and other-type templates as the shop discount, but with the
        // platform label.
        if (platformDiscount.type == 1) {
            discountTxt.setText(resources.getString(R.string.discount_content1, platformDiscount.reachPrice, platformDiscount.favorablePrice));
        } else {
            discountTxt.setText(resources.getString(R.string.discount_content2, platformDiscount.price));
        }
        discountTxt.setCompoundDrawables(null, null, null, null);
        // Gives the row full width and a 10 dp top margin inside platformLayout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, ScreenUtils.dpToPx(10), 0, 0);
        discountView.setLayoutParams(layoutParams);
        return discountView;
    }

    /**
     * 内容页和失败页是否已初始化
     */
    private boolean isViewReady() {
        // Both views are assigned in reportPageDuration; until then setViewState returns without
        // doing anything.
        return contentLayout != null && requestBadView != null;
    }

    /**
     * State 0 shows the content, 1 shows the failure view, and 2 or any other value shows the
     * loading indicator with both pages hidden. The loading indicator is hidden for states 0 and
     * 1.
     */
    private void setViewState(int state) {
        if (!isViewReady()) {
            return;
        }
        switch (state) {
            case 0: //成功
                hideLoading();
                contentLayout.setVisibility(View.VISIBLE);
                requestBadView.setVisibility(View.GONE);
                break;
            case 1://失败
                hideLoading();
                contentLayout.setVisibility(View.GONE);
                requestBadView.setVisibility(View.VISIBLE);
                break;
            case 2://加载中
            default:
                showLoading();
                contentLayout.setVisibility(View.GONE);
                requestBadView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Refreshes both status labels and the button layout for the new status. The main button's
     * click listener is not rebound because it reads detail.status when clicked.
     */
    private void updateStatus(int newStatus) {
        // 订单状态文本
        orderStatusText.setText(getString(R.string.order_status_des, getStatusText(newStatus)));
        // 订单状态
        statusText.setText(getStatusText(newStatus));

        updateButtonsByStatus(newStatus);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 27 with RESULT_OK, and reads the extras from data without a
        // null check.
        if (resultCode == RESULT_OK && requestCode == 27) {
            int evaluationStatus = data.getIntExtra("evaluateStatus", 0);

            final boolean isShow = data.getBooleanExtra("isShow", false);
            statusText.setVisibility(View.VISIBLE);
            // Evaluate status 81 turns the main button into an append-evaluation button with a new
            // listener; 82 hides it. Any other value only makes the status label visible.
            if (evaluationStatus == 81) {
                confirmButton.setVisibility(View.VISIBLE);
                statusText.setText(R.string.order_status_has_evaluate);
                confirmButton.setText(R.string.evaluate_good_append_title);
                confirmButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        CYZSGoodsEvaluateAppendActivity.launch(CYZSOrderDetailActivity.this,
                                orderDetail.groups, orderDetail, true);
                    }
                });
            } else if (evaluationStatus == 82) {
                statusText.setText(R.string.order_status_has_evaluate);
                confirmButton.setVisibility(View.GONE);
            }
            if (isShow) {
                // The first listener does nothing; the second routes to the action string in the
                // "streetAction" extra of the returned intent.
                ImageLoadUtils.createDialogResIdsShort(this, R.string.evaluate_success, R.string.one_key_buyer_show, R.string.buyer_show_cancel, R.string.buyer_show_ok, new ImageLoadUtils.DialogActionListener() {
                    @Override
                    public void onSelected(int selectedId) {
                    }
                }, new ImageLoadUtils.DialogActionListener() {
                    @Override
                    public void onSelected(int selectedId) {
                        ActivityRouter.router((Context) CYZSOrderDetailActivity.this, data.getStringExtra("streetAction"));
                    }
                });
            }
        }
    }

    @Override
    public void onPageDestroy() {
        // Drops the drawables of the arrow and divider images when the page is destroyed.
        desExpandImage.setImageResource(0);
        customerDivideImage.setImageResource(0);
    }

    /**
     * showTrack is stored under EXTRA_ORDER_TAG and decides whether the extra logistics entries
     * start expanded.
     */
    public static void launch(Context context, String orderId, boolean showTrack) {
        Intent intent = new Intent(context, CYZSOrderDetailActivity.class);
        intent.putExtra(CYZSOrderDetailActivity.EXTRA_ORDER_ID, orderId);
        intent.putExtra(CYZSOrderDetailActivity.EXTRA_ORDER_TAG, showTrack);
        context.startActivity(intent);
    }
}
