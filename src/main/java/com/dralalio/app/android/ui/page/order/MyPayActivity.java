/*
 * Confirmation and payment screen for an order: it sends the SKUs from its launching Intent to
 * PayController, then builds per-shop groups, coupon choices, shipping lines, buyer messages and
 * the payable total from the CYZSOrder the server returns. The shop coupons in discountCoupons,
 * the platform coupon in payCouponId and the shipping info go back to the server with each submit.
 * Each submit is answered through SubmitCallback, and refreshOrder rebuilds the whole page from
 * the order field. A non-empty orderId marks an order that already exists: coupon rows lose their
 * arrow and click listener and cannot be changed, and the cancel button can appear. Changing the
 * address through an activity result triggers a fresh submit.
 */
package com.dralalio.app.android.ui.page.order;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppConfig;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.DiscountAdapter;
import com.dralalio.app.android.bean.CYZSOrder;
import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.bean.ShippingInfo;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.controller.ApiController;
import com.dralalio.app.android.controller.PayController;
import com.dralalio.app.android.controller.ResponseCallback;
import com.dralalio.app.android.ui.activity.BaseActivity;
import com.dralalio.app.android.widget.SkuItemView;
import com.dralalio.app.android.widget.SkuUserItemView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.dralalio.app.android.bean.CYZSOrder$Discount;
import com.dralalio.app.android.bean.CYZSOrder$Group;
import com.dralalio.app.android.bean.CYZSOrder$OrderMessage;
import com.dralalio.app.android.bean.CYZSOrder$PackageDiscount;
import com.dralalio.app.android.bean.CYZSOrder$PlatformDiscount;
/**
 * Activity owning the order form state; helper listener and callback classes get this instance and
 * call back into its package-private and final methods.
 */
public class MyPayActivity extends BaseActivity {

    View mainLayout;
    private LinearLayout orderContainer;
    TextView goPayButton;
    private TextView totalPriceView;
    private TextView timeLimitDiscountView;
    private TextView allDiscountView;
    private View platformDiscountBorder;
    private TextView platformDiscountDetailView;
    private TextView platformDiscountNoneView;
    OrderPreviewAddressLay addressLay;
    ScrollView contentScroll;
    private View goPayLay;
    private View cancelOrderButton;
    PopupWindow discountPopup;
    View popBg;
    //订单id
    String orderId;

    //页面的类型
    int fromType;
    /**
     * Read once in onCreate from AppConfig and not used again in the code shown here.
     */
    int paymentType;
    int retryCount = 0;
    PayController payController;
    ProgressDialog progressDialog = null;

    //控制是否可以购买的标识：  false 每组店铺里面的sku。有一个不能购买的话 这个标识为 false
    boolean canBuyAll;

    /**
     * SKUs passed in by the launcher under "extra_order_list"; resent unchanged with every
     * submitOrder call.
     */
    private ArrayList<OrderSKU> orderSkus;
    /**
     * Per shop, the coupon to send: the selected coupon's id, or "1" when the shop has coupons but
     * none is selected. A shop with an empty coupon list is removed from the map.
     */
    HashMap<String, String> discountCoupons = new HashMap<String, String>(); //选中的店铺优惠券
    /**
     * Holds the selected coupon's id, "1" when platform coupons exist but none is selected, or ""
     * after refreshOrder clears it.
     */
    String payCouponId;   //选中的平台优惠券


    /**
     * Created at the end of onCreate, after the first submit has already been issued.
     */
    private Handler uiHandler;
    /**
     * Cleared by refreshOrder and refilled by renderGroups, so it only holds the SKUs of the
     * latest render.
     */
    ArrayList<OrderSKU> allSkus = new ArrayList<OrderSKU>();  //存放本次订单中，所有组的所以商品。


    /**
     * Only results carrying this code (23) are handled in onActivityResult.
     */
    private static final int PAY_REQUEST_CODE = 23;     //更改地址时候的请求码

    /**
     * Setup order matters: views are looked up before the cancel listener and view state touch
     * them, and addressLay must exist before its shipping info is read for the first submit.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_new_lay);
        ensureDelegate();
        reportPageDuration();
        setViewState(1);
        payController = PayController.getInstance(this);
        fromType = getIntent().getIntExtra("extra_from", 0);
        orderId = getIntent().getStringExtra("extra_id");
        // Copied into a shared static here and again in onResume, so it reflects this page
        // whenever it returns to the foreground.
        AppContext.orderFromType = fromType;
        paymentType = loadPaymentType();
        // May be null if the launcher used neither start method; it is passed to the controller as
        // is.
        orderSkus = getIntent().getParcelableArrayListExtra("extra_order_list");
        // The first submit uses whatever shipping info the address layout holds before any order
        // data has been rendered; isFrist true is handed on to SubmitCallback.
        submitOrder(addressLay.getShippingInfo(), true);
        uiHandler = new Handler();
    }

    /**
     * Rechecks the cancel button on return. Before the first response order is still null, and
     * updateCancelButton then leaves the button alone.
     */
    @Override
    protected void onResume() {
        super.onResume();
        AppContext.orderFromType = fromType;
        updateCancelButton();
    }

    /**
     * Resends the current SKUs, coupon choices and the given address. If payController is null,
     * nothing is sent and the loading state stays up.
     */
    private void submitOrder(ShippingInfo info, boolean isFrist) {
        if (payController != null) {
            payController.submitOrder(orderId, orderSkus, info, discountCoupons, payCouponId, createSubmitCallback(isFrist));
        }
    }

    /**
     * Plain view lookups; every field used by the render methods must be assigned here before any
     * of them runs.
     */
    private void ensureDelegate() {
        mainLayout = findViewById(R.id.pay_main_lay);
        cancelOrderButton = findViewById(R.id.cancel_order);
        orderContainer = (LinearLayout) findViewById(R.id.pay_order_lay);
        goPayButton = (TextView) findViewById(R.id.pay_go_pay);
        totalPriceView = (TextView) findViewById(R.id.pay_total_price);
        timeLimitDiscountView = (TextView) findViewById(R.id.pay_timeLimit_discount_tip);
        allDiscountView = (TextView) findViewById(R.id.all_discount_tip);
        addressLay = (OrderPreviewAddressLay) findViewById(R.id.order_address_lay);
        popBg = findViewById(R.id.pop_bg);
        platformDiscountBorder = findViewById(R.id.platform_discount_lay_border);
        platformDiscountDetailView = (TextView) findViewById(R.id.platform_discount_detail);
        platformDiscountNoneView = (TextView) findViewById(R.id.platform_discount_none);
        contentScroll = (ScrollView) findViewById(R.id.mypay_content_scroll);
        goPayLay = findViewById(R.id.go_pay_lay);
    }

    /**
     * Its only work is to attach CancelOrderListener to the cancel button.
     */
    private void reportPageDuration() {
        cancelOrderButton.setOnClickListener(new CancelOrderListener(this));
    }

    /**
     * Does nothing when orderId is null or empty, so a not-yet-created order cannot be cancelled.
     */
    private void cancelOrder(boolean isPartialRefund) {
        if (!TextUtils.isEmpty(orderId)) {
            // Fires API request 184 with its own callback before the cancel call; the two requests
            // are independent and not awaited in order.
            ApiController.getInstance(getApplicationContext()).request(184, 1, "", new CancelRequestCallback(this));
            showLoading();
            // The refund flag is sent as 1 for a partial refund and 0 otherwise, and the result
            // goes to CancelResultCallback.
            payController.cancel(orderId, isPartialRefund ? 1 : 0, new CancelResultCallback(this));
        }
    }

    /**
     * Falls back to 0 when the "payment_type" key is absent.
     */
    private int loadPaymentType() {
        return AppConfig.getInstance().getInt("payment_type", 0);
    }

    /**
     * Does nothing until both toggled views exist. State 0 shows the content; any other value, 1
     * included, shows loading.
     */
    private void setViewState(int state) {
        if (viewsReady()) {
            switch (state) {
                // Content is ready: hide the loader and reveal the scroll area and the pay bar
                // together.
                case 0:
                    hideLoading();
                    contentScroll.setVisibility(View.VISIBLE);
                    goPayLay.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    showLoading();
                    contentScroll.setVisibility(View.GONE);
                    goPayLay.setVisibility(View.GONE);
                    break;
                // Unknown states fall back to the loading layout, the same as state 1.
                default:
                    showLoading();
                    contentScroll.setVisibility(View.GONE);
                    goPayLay.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Guards setViewState against running before ensureDelegate has looked up the views.
     */
    private boolean viewsReady() {
        return contentScroll != null && goPayLay != null;
    }

    /**
     * isFrist is handed on so the callback can tell the initial load from a resubmit after an
     * address change.
     */
    private ResponseCallback createSubmitCallback(final boolean isFrist) {
        return new SubmitCallback(this, isFrist);
    }


    /**
     * Rebuilds the page from the order field. Coupon state is wiped first because the render
     * methods below fill it again from the isSelected flags in the new order.
     */
    final void refreshOrder() {
        discountCoupons.clear();
        payCouponId = "";
        // Saves typed messages keyed by each EditText's shop-id tag before the views are dropped,
        // so buildMessageItem can restore them. For example, text "ring first" in shop "s1"
        // survives into the new "s1" box.
        for (EditText edit : messageEdits) {
            savedMessages.put((String) edit.getTag(), edit.getText().toString());
        }
        messageEdits.clear();
        orderMessages.clear();
        allSkus.clear();
        // Every group view is removed and recreated, so listeners and EditTexts from the previous
        // render are discarded.
        orderContainer.removeAllViews();
        renderAddress();
        renderPlatformDiscount(order.platformDiscounts);
        renderGroups(order.groups);
        renderOrder(order);
        updateCancelButton();
    }

    /**
     * Shown only when the order status is 1 and an order id exists; e.g. status 2 or an empty id
     * hides it. A null order leaves visibility unchanged.
     */
    private void updateCancelButton() {
        if (order != null) {
            if (order.status == 1 && !TextUtils.isEmpty(orderId)) {
                cancelOrderButton.setVisibility(View.VISIBLE);
            } else {
                cancelOrderButton.setVisibility(View.GONE);
            }
        }
    }

    //创建支付按钮
    private void renderOrder(CYZSOrder order) {
        // Total is formatted from order.price through the good_price string. The time-limit tip is
        // hidden when empty, and the pay listener is attached again on each refresh.
        totalPriceView.setText(getString(R.string.good_price, String.valueOf(order.price)));
        allDiscountView.setText(order.allDiscountTip);
        timeLimitDiscountView.setText(order.timeLimitDiscountTip);
        timeLimitDiscountView.setVisibility(TextUtils.isEmpty(order.timeLimitDiscountTip) ? View.GONE : View.VISIBLE);
        goPayButton.setOnClickListener(new GoPayClickListener(this));
    }


    /**
     * Returns a new GoPayCallback on each call, so no callback state carries over between payment
     * attempts.
     */
    final ResponseCallback createGoPayCallback() {
        return new GoPayCallback(this);
    }


    //创建店铺订单
    private void renderGroups(List<CYZSOrder$Group> groups) {
        // Each shop group becomes a vertical block: seller header, its SKUs, optional package and
        // coupon rows, shipping, message box, then a 10dp gray spacer.
        for (CYZSOrder$Group group : groups) {
            LinearLayout groupLayout = new LinearLayout(this);
            groupLayout.setOrientation(LinearLayout.VERTICAL);
            SkuUserItemView userItemView = new SkuUserItemView(this);
            userItemView.setShowType(0);
            userItemView.setUserInfo(group.userName, group.avatar, group.brandAuth, group.userId, group.userType);
            userItemView.setupViews();
            userItemView.setTotalPrice(group.totalPrice);
            userItemView.setBottomLine(R.drawable.goods_detail_line);
            groupLayout.addView(userItemView);
            // Adds this group's SKUs to the running list of all SKUs in the order.
            allSkus.addAll(group.skuList);
            for (int i = 0; i < group.skuList.size(); i++) {
                OrderSKU orderSKU = group.skuList.get(i);
                SkuItemView skuItemView = new SkuItemView(this);
                skuItemView.setData(orderSKU, false, -1);
                skuItemView.setupViews();
                skuItemView.setGoodsId(orderSKU.goodsId);
                groupLayout.addView(skuItemView);
                // Dotted dividers separate SKUs within a shop and a solid line closes the last
                // one; with 3 SKUs, items 0 and 1 get dotted and item 2 gets solid.
                if (i < group.skuList.size() - 1) {
                    skuItemView.setBottomLine(R.drawable.dotted_line);
                } else {
                    skuItemView.setBottomLine(R.drawable.goods_detail_line);
                }
                // One unbuyable SKU in any group clears canBuyAll; nothing in this method sets it
                // back to true.
                if (!orderSKU.canBuy) {
                    canBuyAll = false;
                }
            }

            // The package row is added only when the discount exists and its price description is
            // non-empty.
            if (group.packageDiscount != null && !TextUtils.isEmpty(group.packageDiscount.descriptionWithPrice)) {
                groupLayout.addView(buildPackageDiscountItem(group.packageDiscount));
                groupLayout.addView(buildDividerView(R.drawable.goods_detail_line));
            }
            if (group.discountList != null && !group.discountList.isEmpty()) {
                groupLayout.addView(buildShopDiscountItem(group.discountList, group.userId));
                groupLayout.addView(buildDividerView(R.drawable.goods_detail_line));
            }
            // Shipping and message rows are added for every group, whether or not it has
            // discounts.
            groupLayout.addView(buildShippingItem(group));
            groupLayout.addView(buildDividerView(R.drawable.goods_detail_line));
            groupLayout.addView(buildMessageItem(group.userId, group.message));

            orderContainer.addView(groupLayout);

            // Full-width 10dp gray spacer added after each group, including the last.
            LinearLayout.LayoutParams psLay = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(10));
            ImageView centLine = new ImageView(this);
            centLine.setLayoutParams(psLay);
            centLine.setBackgroundColor(resources.getColor(R.color.gray27));

            orderContainer.addView(centLine);
        }
    }

    /**
     * Any shippingPrice of 0 or below shows the free-shipping text with only the shipping name.
     * The extra tip line is hidden when it is empty.
     */
    private View buildShippingItem(CYZSOrder$Group group) {
        View shippingItem = inflater.inflate(R.layout.pay_shipping_item_lay, null);
        TextView title = (TextView) shippingItem.findViewById(R.id.info_title);
        title.setText(resources.getString(R.string.shipping));
        TextView detail = (TextView) shippingItem.findViewById(R.id.info_txt_detail);
        if (group.shippingPrice > 0)
            detail.setText(resources.getString(R.string.shipping_detail, group.shippingName, group.shippingPrice));
        else
            detail.setText(resources.getString(R.string.free_shipping_detail, group.shippingName));
        TextView other = (TextView) shippingItem.findViewById(R.id.info_txt_detail_other);
        if (TextUtils.isEmpty(group.shippingPriceTip))
            other.setVisibility(View.GONE);
        else {
            other.setVisibility(View.VISIBLE);
            other.setText(group.shippingPriceTip);
        }
        return shippingItem;
    }

    /**
     * Row showing the package title and its price description; renderGroups adds it only when that
     * description is non-empty.
     */
    private View buildPackageDiscountItem(CYZSOrder$PackageDiscount packageDiscount) {
        View packageItem = inflater.inflate(R.layout.pay_info_item_lay, null);
        TextView title = (TextView) packageItem.findViewById(R.id.info_title);
        title.setText(packageDiscount.title);
        TextView detail = (TextView) packageItem.findViewById(R.id.info_txt_detail);
        detail.setText(packageDiscount.descriptionWithPrice);
        return packageItem;
    }

    /**
     * Filled by buildMessageItem and drained by refreshOrder; holds the live message boxes of the
     * current render.
     */
    List<EditText> messageEdits = new ArrayList<EditText>();
    /**
     * Message text kept across re-renders, keyed by shop id; entries are overwritten but never
     * removed.
     */
    private HashMap<String, String> savedMessages = new HashMap<String, String>();

    /**
     * Cleared on each refresh; nothing shown here adds to it.
     */
    ArrayList<CYZSOrder$OrderMessage> orderMessages = new ArrayList<CYZSOrder$OrderMessage>();

    /**
     * Builds the buyer-message box for one shop: 50dp tall, 10dp margins and 5dp padding, tagged
     * with the shop id.
     */
    private View buildMessageItem(final String shopId, final String messageValue) {
        final EditText messageItem = new EditText(this);
        int padding = ScreenUtils.dpToPx(5);
        messageItem.setPadding(padding, padding, padding, padding);
        messageItem.setBackgroundResource(R.drawable.pay_edit_message_bg);
        messageItem.setHint(resources.getString(R.string.pay_hint));
        messageItem.setHintTextColor(resources.getColor(R.color.cyzs_gray_CCCCCC));
        messageItem.setTextColor(resources.getColor(R.color.cyzs_gray_CCCCCC));
        messageItem.setGravity(Gravity.TOP);
        messageItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageItem.setMaxEms(100);
        // Previously typed text is set first, and a non-empty server message then replaces it, so
        // the server value wins when both exist.
        String tempMessage = savedMessages.get(shopId);  //先前保存的留言
        if (tempMessage != null)
            messageItem.setText(tempMessage);
        if (!TextUtils.isEmpty(messageValue))
            messageItem.setText(messageValue);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(50));
        int marginPs = ScreenUtils.dpToPx(10);
        lp.setMargins(marginPs, marginPs, marginPs, marginPs);
        messageItem.setLayoutParams(lp);
        // The shop-id tag is the key refreshOrder uses to save this box's text.
        messageItem.setTag(shopId);
        messageEdits.add(messageItem);
        return messageItem;
    }

    //商铺的优惠券
    private View buildShopDiscountItem(List<CYZSOrder$Discount> discounts, final String userId) {
        // Shop coupon row. Only the first coupon flagged isSelected counts; type 1 shows reach and
        // favorable amounts, any other type shows a single price.
        View discountItem = inflater.inflate(R.layout.pay_discount_item_lay, null);
        TextView nameView = (TextView) discountItem.findViewById(R.id.discount_name);
        nameView.setText(resources.getString(R.string.shop_discount));
        final TextView detailView = (TextView) discountItem.findViewById(R.id.discount_value);

        TextView noneView = (TextView) discountItem.findViewById(R.id.discount_none); //无优惠券时的显示
        if (!discounts.isEmpty()) {
            CYZSOrder$Discount selectedDiscount = null;
            for (CYZSOrder$Discount discount : discounts) {
                if (discount.isSelected) {
                    selectedDiscount = discount;
                    break;
                }
            }
            if (selectedDiscount != null) {
                //满减
                if (selectedDiscount.type == 1) {
                    detailView.setText(resources.getString(R.string.discount_content1, selectedDiscount.reachPrice, selectedDiscount.favorablePrice));
                } else {
                    //不满减
                    detailView.setText(resources.getString(R.string.discount_content2, selectedDiscount.price));
                }
                // Records the chosen coupon for this shop so the next submit sends it.
                discountCoupons.put(userId, selectedDiscount.couponId);
            } else {
                //不使用
                detailView.setText(resources.getString(R.string.discount_content3));
                // With coupons available but none selected, "1" is stored for the shop instead of
                // a coupon id.
                discountCoupons.put(userId, "1");
            }
            // For an existing order the choice is locked: no arrow and no click listener.
            // Otherwise an 8x13dp arrow is shown and a tap opens the chooser.
            if (!TextUtils.isEmpty(orderId)) {
                detailView.setCompoundDrawables(null, null, null, null);
            } else {
                Drawable rightDrawable = resources.getDrawable(R.drawable.arrow_right_purple0);
                rightDrawable.setBounds(0, 0, ScreenUtils.dpToPx(8), ScreenUtils.dpToPx(13));
                detailView.setCompoundDrawables(null, null, rightDrawable, null);

                // Tells the chooser whether a coupon is in use, which decides how the "none" entry
                // is highlighted.
                final boolean finalUse = selectedDiscount != null;
                discountItem.setOnClickListener(new ShopDiscountItemClickListener(this, discounts, finalUse, userId));
            }

        } else {
            // No coupons: show the none text, hide the value and drop any earlier entry for this
            // shop.
            noneView.setText(resources.getString(R.string.discount_none));
            detailView.setVisibility(View.GONE);
            discountCoupons.remove(userId);
        }
        return discountItem;
    }

    /**
     * Bottom popup for picking a shop coupon. When use is false, the none row is tinted purple and
     * shows its selection mark; otherwise it is gray and unmarked.
     */
    final void showShopDiscounts(List<CYZSOrder$Discount> discounts, boolean use, final String userId) {
        View pop = inflater.inflate(R.layout.pay_discount_chose_lay, null);
        TextView nameView = (TextView) pop.findViewById(R.id.discount_name);
        View v = pop.findViewById(R.id.discount_select);
        // Color and marker both follow use, so exactly one of the none-row highlight or a list
        // selection appears as chosen.
        nameView.setTextColor(resources.getColor(use ? R.color.cyzs_gray_333333 : R.color.cyzs_purple_D075EA));
        v.setVisibility(use ? View.GONE : View.VISIBLE);
        pop.findViewById(R.id.discount_none_lay).setOnClickListener(new ShopDiscountNoneListener(this, userId));
        DiscountAdapter discountAdapter = new DiscountAdapter(this, discounts, 1);
        ListView discountList = (ListView) pop.findViewById(R.id.discount_list);
        discountList.setAdapter(discountAdapter);
        discountList.setOnItemClickListener(new ShopDiscountItemListener(this, discounts, userId));
        // A new PopupWindow replaces the earlier discountPopup reference on each call.
        discountPopup = new PopupWindow(pop, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        discountPopup.setFocusable(true);
        // Focusable with a background drawable, so the popup takes focus and can be dismissed by
        // the back key or an outside touch. popBg is shown as a backdrop behind it.
        discountPopup.setBackgroundDrawable(new ColorDrawable());
        discountPopup.setAnimationStyle(R.style.AnimBottom);
        discountPopup.showAtLocation(mainLayout, Gravity.BOTTOM, 0, 0);
        popBg.setVisibility(View.VISIBLE);
        discountPopup.setOnDismissListener(new PopupDismissListener(this));
    }

    /**
     * Full-width 1dp divider drawn with the given background resource.
     */
    private View buildDividerView(int resid) {
        ImageView divider = new ImageView(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(1));
        divider.setLayoutParams(lp);
        divider.setBackgroundResource(resid);
        return divider;
    }

    /**
     * A null or empty list hides the whole platform coupon row. Otherwise the first selected
     * coupon sets the text and payCouponId, following the same rules as the shop coupon row.
     */
    private void renderPlatformDiscount(List<CYZSOrder$PlatformDiscount> platformDiscounts) {
        if (platformDiscounts != null && !platformDiscounts.isEmpty()) {
            if (!platformDiscounts.isEmpty()) {
                platformDiscountBorder.setBackgroundResource(R.drawable.has_paydiscount_bg);
                platformDiscountDetailView.setVisibility(View.VISIBLE);
                platformDiscountNoneView.setVisibility(View.GONE);
                // Only the first coupon flagged isSelected is used even if several are flagged.
                CYZSOrder$PlatformDiscount selectedDiscount = null;
                for (CYZSOrder$PlatformDiscount discount : platformDiscounts) {
                    if (discount.isSelected) {
                        selectedDiscount = discount;
                        break;
                    }
                }
                if (selectedDiscount != null) {
                    //满减
                    if (selectedDiscount.type == 1) {
                        platformDiscountDetailView.setText(resources.getString(R.string.discount_content1, selectedDiscount.reachPrice, selectedDiscount.favorablePrice));
                    } else {
                        //不满减
                        platformDiscountDetailView.setText(resources.getString(R.string.discount_content2, selectedDiscount.price));
                    }
                    // The selected platform coupon's id is what the next submit sends.
                    payCouponId = selectedDiscount.couponId;
                } else {
                    //不使用
                    platformDiscountDetailView.setText(resources.getString(R.string.discount_content3));
                    // Coupons exist but none is selected, so "1" is sent in place of an id.
                    payCouponId = "1";
                }
                // An existing order locks the platform coupon just as it locks shop coupons: no
                // arrow and no listener.
                if (!TextUtils.isEmpty(orderId)) {
                    platformDiscountDetailView.setCompoundDrawables(null, null, null, null);
                } else {
                    Drawable rightDrawable = resources.getDrawable(R.drawable.arrow_right_purple0);
                    rightDrawable.setBounds(0, 0, ScreenUtils.dpToPx(8), ScreenUtils.dpToPx(13));
                    platformDiscountDetailView.setCompoundDrawables(null, null, rightDrawable, null);
                    final boolean finalUse = selectedDiscount != null;
                    platformDiscountBorder.setOnClickListener(new PlatformDiscountClickListener(this, platformDiscounts, finalUse));
                }
            } else {
                platformDiscountBorder.setBackgroundColor(resources.getColor(R.color.white));
                platformDiscountNoneView.setText(resources.getString(R.string.discount_none));
                platformDiscountDetailView.setVisibility(View.GONE);
                platformDiscountNoneView.setVisibility(View.VISIBLE);
                payCouponId = "";
            }
        } else {
            // Only visibility is changed here; a later render with coupons does not set the row
            // visible again in this method.
            platformDiscountBorder.setVisibility(View.GONE);
        }
    }

    /**
     * Pushes the server's shipping info into the address layout, which later submits and
     * onActivityResult read back.
     */
    private void renderAddress() {
        addressLay.setShippingInfo(order.shippingInfo);
    }


    /**
     * Latest order from the server; null until the first response, which updateCancelButton checks
     * for.
     */
    CYZSOrder order;


    /**
     * Platform counterpart of showShopDiscounts: adapter mode 2 instead of 1, black or pink tint
     * on the none row, and its own none, item and dismiss listeners.
     */
    private void showPlatformDiscounts(List<CYZSOrder$PlatformDiscount> discounts, boolean use) {
        View pop = inflater.inflate(R.layout.pay_discount_chose_lay, null);
        TextView nameView = (TextView) pop.findViewById(R.id.discount_name);
        View v = pop.findViewById(R.id.discount_select);
        nameView.setTextColor(resources.getColor(use ? R.color.black : R.color.pink11));
        v.setVisibility(use ? View.GONE : View.VISIBLE);
        pop.findViewById(R.id.discount_none_lay).setOnClickListener(new PlatformDiscountNoneListener(this));
        DiscountAdapter discountAdapter = new DiscountAdapter(this, discounts, 2);
        ListView discountList = (ListView) pop.findViewById(R.id.discount_list);
        discountList.setAdapter(discountAdapter);
        discountList.setOnItemClickListener(new PlatformDiscountItemListener(this, discounts));
        discountPopup = new PopupWindow(pop, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        discountPopup.setFocusable(true);
        discountPopup.setBackgroundDrawable(new ColorDrawable());
        discountPopup.setAnimationStyle(R.style.AnimBottom);
        discountPopup.showAtLocation(mainLayout, Gravity.BOTTOM, 0, 0);
        popBg.setVisibility(View.VISIBLE);
        discountPopup.setOnDismissListener(new PlatformPopupDismissListener(this));
    }


    /**
     * Resubmits only for request code 23 with RESULT_OK and non-null data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == PAY_REQUEST_CODE) {
            if (data != null) {
                ShippingInfo info = data.getParcelableExtra("extra_shippingInfo");
                // An unchanged address, judged by equalsAll against the current one, is ignored. A
                // different address shows loading and resubmits with isFrist false.
                if (info != null && !info.equalsAll(addressLay.getShippingInfo())) {
                    setViewState(1);
                    submitOrder(info, false);
                }
            }
        }
    }

    /**
     * Puts the same three extras that onCreate reads. An empty or null orderId opens an editable
     * preview; a set one opens an existing order.
     */
    public static void start(Context activity, String orderId, ArrayList<OrderSKU> orderSKUs, int fromType) {
        Intent intent = new Intent(activity, MyPayActivity.class);
        intent.putParcelableArrayListExtra("extra_order_list", orderSKUs);
        intent.putExtra("extra_from", fromType);
        intent.putExtra("extra_id", orderId);
        activity.startActivity(intent);
    }

    //requestCode是一个请求标志，对不同的startActivityForResult，requestCode应不同
    public static void startForResult(Activity activity, String orderId, ArrayList<OrderSKU> orderSKUs, int fromType, int requestCode) {
        // Same extras as start, but launched for a result under the caller's requestCode.
        Intent intent = new Intent(activity, MyPayActivity.class);
        intent.putParcelableArrayListExtra("extra_order_list", orderSKUs);
        intent.putExtra("extra_from", fromType);
        intent.putExtra("extra_id", orderId);
        activity.startActivityForResult(intent, requestCode);
    }


}
