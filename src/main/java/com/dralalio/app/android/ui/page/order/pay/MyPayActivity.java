/*
 * Shows an order preview with payment for a list of SKUs, or for an existing order when an id is
 * passed. onCreate reads the intent extras and calls submitOrder, which asks
 * OrderController.previewOrder for a preview. The request carries the SKUs, the shipping address,
 * the per-group coupon map and the platform coupon id, and its result goes to the handler from
 * createOrderCallback. refreshOrder then rebuilds every section from the `order` field: address,
 * ID card, platform coupon, seller groups, price, overseas tip and promotions. Binding a coupon
 * section writes the current selection back into groupCouponMap and platformCouponId, so the next
 * preview sends it. The static start methods open the screen only after the privacy policy has
 * been agreed.
 */
package com.dralalio.app.android.ui.page.order.pay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.DiscountAdapter;
import com.dralalio.app.android.bean.CYZSOrder;
import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.bean.ShippingInfo;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.controller.OrderController;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.dialog.PrivacyPolicyDialog;
import com.dralalio.app.android.widget.SkuItemView;
import com.dralalio.app.android.widget.SkuUserItemView;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.dralalio.app.android.bean.CYZSOrder$Discount;
import com.dralalio.app.android.bean.CYZSOrder$Group;
import com.dralalio.app.android.bean.CYZSOrder$OrderMessage;
import com.dralalio.app.android.bean.CYZSOrder$PlatformDiscount;
public class MyPayActivity extends BaseActivity {

    /**
     * Address header. Its current ShippingInfo goes with the first preview, and onActivityResult
     * compares a newly picked address against it.
     */
    OrderPreviewAddressLay addressLayout;
    /**
     * One message box per seller group, each tagged with the group's userId. refreshOrder reads
     * them to keep typed text across rebuilds.
     */
    List<EditText> messageEdits = new ArrayList<>();
    /**
     * Last preview result. refreshOrder and its bind methods read it without a null check, so they
     * must run only after it is set.
     */
    CYZSOrder order;
    private View footerView;
    /**
     * When non-empty, the screen works on an existing order: coupon rows lose their arrow and
     * click handler, and the pay button may show.
     */
    String orderId;
    ScrollView scrollView;
    View maskView;
    private TextView priceText;
    private View promotionView;
    private LinearLayout promotionContainer;
    private LinearLayout groupContainer;
    private View platformDiscountRow;
    private TextView platformDiscountView;
    private TextView platformDiscountTip;
    private TextView timeLimitTipView;
    private TextView discountSummaryView;
    private View payButton;
    TextView priceDetailView;
    private View idCardLayout;
    EditText idCardEdit;
    /**
     * Platform coupon sent with the preview. It holds the selected coupon's id, "1" when a list
     * exists but nothing is selected, and "" after refreshOrder clears it.
     */
    String platformCouponId;
    private TextView overseasTipView;
    /**
     * Section 分组id对应的优惠券id
     */
    HashMap<String, String> groupCouponMap = new HashMap<>();
    private Handler mainHandler;
    int pendingRequests = 0;
    /**
     * Cleared on every refreshOrder along with the other per-render lists.
     */
    ArrayList<CYZSOrder$OrderMessage> orderMessages = new ArrayList<>();
    private ArrayList<OrderSKU> orderSkuList;
    OrderController orderController;
    /**
     * Only ever lowered here, in bindGroups, when a bound SKU has canBuy false.
     */
    boolean allCanBuy;
    /**
     * Flat list of every SKU across all groups, rebuilt on each refreshOrder.
     */
    ArrayList<OrderSKU> allSkus = new ArrayList<>();
    /**
     * Text typed into the message boxes, keyed by group userId. It lets createMessageEdit refill a
     * box after the group views are torn down and rebuilt.
     */
    private HashMap<String, String> savedMessages = new HashMap<>();
    /**
     * Read once in onCreate from AppSettings key "payment_type", defaulting to 0.
     */
    int paymentType;
    int fromPage;
    String resultUrl;
    ProgressDialog progressDialog = null;

    /**
     * The coupon chooser currently built. Both popup methods overwrite it, and it is shown above
     * anchorView.
     */
    PopupWindow discountPopup;
    View anchorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_pay);
        initViews();
        bindListeners();
        // Mode 1 hides the scroll area and footer behind the loading state until the first preview
        // arrives.
        setViewMode(1);
        orderController = OrderController.getInstance(this);
        fromPage = getIntent().getIntExtra("extra_from", 0);
        orderId = getIntent().getStringExtra("extra_id");
        // Publishes the source page globally. onResume repeats this so returning to the screen
        // restores it after another page changed it.
        AppContext.fromPageId = fromPage;
        paymentType = getPaymentType();
        orderSkuList = getIntent().getParcelableArrayListExtra("extra_order_list");
        // The first preview uses whatever address the header already holds and passes isInit true.
        // mainHandler, queryParams and resultUrl are assigned only after this request is issued.
        submitOrder(addressLayout.getShippingInfo(), true);
        mainHandler = new Handler();
        queryParams = "orderId=" + orderId;
        resultUrl = getIntent().getStringExtra("extra_result_url");
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppContext.fromPageId = fromPage;
        // Does nothing until a preview has filled `order`.
        updatePayButton();
    }

    void submitOrder(ShippingInfo shippingInfo, boolean isInit) {
        // Skipped if the controller is not yet created. In onCreate it is created before the first
        // call.
        if (orderController != null) {
            // The current coupon state goes with each request: groupCouponMap and platformCouponId
            // as left by the last render, empty on the first call.
            orderController.previewOrder(orderId, orderSkuList, shippingInfo, groupCouponMap, platformCouponId, createOrderCallback(isInit));
        }
    }

    private void initViews() {
        anchorView = findViewById(R.id.anchor_view);
        payButton = findViewById(R.id.my_pay_pay_bt);
        groupContainer = (LinearLayout) findViewById(R.id.purchase_shipments_layout);
        priceDetailView = (TextView) findViewById(R.id.price_detail_tv);
        priceText = (TextView) findViewById(R.id.price_text);
        timeLimitTipView = (TextView) findViewById(R.id.time_limit_tip_text);
        discountSummaryView = (TextView) findViewById(R.id.discount_summary_tip_text);
        addressLayout = (OrderPreviewAddressLay) findViewById(R.id.purchase_shipping_layout);
        maskView = findViewById(R.id.discount_mask_view);
        platformDiscountRow = findViewById(R.id.purchase_top_layout);
        platformDiscountView = (TextView) findViewById(R.id.order_short_view);
        platformDiscountTip = (TextView) findViewById(R.id.order_tip_view);
        scrollView = (ScrollView) findViewById(R.id.mypay_main_scroll_view);
        footerView = findViewById(R.id.action_box_rl);
        idCardLayout = findViewById(R.id.id_info_ll);
        idCardEdit = (EditText) findViewById(R.id.id_number_et);
        overseasTipView = (TextView) findViewById(R.id.overseas_tip_text);
    }

    private void bindListeners() {
        payButton.setOnClickListener(new PayCancelClickListener(this));
    }

    /**
     * Only acts for an existing order. It logs statistic event 184, shows loading, then calls
     * orderController.cancel with flag 1 or 0 from needLoginMessage. The handler gets the same
     * flag.
     */
    void loadOrderData(boolean needLoginMessage) {
        if (!TextUtils.isEmpty(orderId)) {
            StatisticsController.getInstance(getApplicationContext()).statClickSubType(184, 1, "", new EmptyResponseCallback(this));
            showLoading();
            orderController.cancel(orderId, needLoginMessage ? 1 : 0, new AddToCartCallback(this, needLoginMessage));
        }
    }

    private int getPaymentType() {
        return AppSettings.getInstance().getIntWithDefault("payment_type", 0);
    }

    /**
     * Mode 0 reveals content and hides loading. Mode 1 and any other value hide content and show
     * loading. Calls made before initViews has found the views are ignored.
     */
    void setViewMode(int mode) {
        if (areViewsReady()) {
            switch (mode) {
                case 0:
                    hideLoading();
                    scrollView.setVisibility(View.VISIBLE);
                    footerView.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    showLoading();
                    scrollView.setVisibility(View.GONE);
                    footerView.setVisibility(View.GONE);
                    break;
                default:
                    showLoading();
                    scrollView.setVisibility(View.GONE);
                    footerView.setVisibility(View.GONE);
                    break;
            }
        }
    }

    private boolean areViewsReady() {
        return scrollView != null && footerView != null;
    }

    private JsonResponseHandler createOrderCallback(boolean isInit) {
        return new OrderLoadCallback(this, isInit);
    }

    /**
     * Requires a non-null order with non-null groups. Coupon state is cleared first and then
     * refilled by bindPlatformDiscount and createGroupDiscountView from the server's isSelected
     * flags.
     */
    final void refreshOrder() {
        groupCouponMap.clear();
        platformCouponId = "";
        // Typed messages must be saved before messageEdits is cleared and groupContainer is
        // emptied. Otherwise createMessageEdit would find nothing to restore.
        for (EditText edit : messageEdits) {
            savedMessages.put((String) edit.getTag(), edit.getText().toString());
        }
        messageEdits.clear();
        orderMessages.clear();
        allSkus.clear();
        groupContainer.removeAllViews();
        // The bind order matters. bindGroups runs before bindOrderPrice and the tips, and
        // updatePayButton runs last so it sees the new status.
        bindShippingInfo();
        bindIdCard();
        bindPlatformDiscount(order.platformDiscounts);
        bindGroups(order.groups);
        bindOrderPrice(order);
        bindOverseasTip(order.groups);
        bindPromotions(order.discountInfo);
        updatePayButton();
    }

    private void updatePayButton() {
        if (order != null) {
            // The pay button shows only for an existing order (non-empty orderId) whose status is
            // 1. Every other case hides it.
            if (order.status == 1 && !TextUtils.isEmpty(orderId)) {
                payButton.setVisibility(View.VISIBLE);
            } else {
                payButton.setVisibility(View.GONE);
            }
        }
    }

    private void bindOrderPrice(CYZSOrder order) {
        // Price is shown through the rmb_with_blank string using String.valueOf, so 12.5 renders
        // as "12.5" inside that format.
        priceText.setText(getString(R.string.rmb_with_blank, String.valueOf(order.price)));
        bindDiscountSummary();
        timeLimitTipView.setText(order.timeLimitDiscountTip);
        timeLimitTipView.setVisibility(TextUtils.isEmpty(order.timeLimitDiscountTip) ? View.GONE : View.VISIBLE);
        // The price detail listener captures this order object. Each refresh installs a new one
        // for the new order.
        priceDetailView.setOnClickListener(new SubmitOrderClickListener(this, order));
    }

    private void bindDiscountSummary() {
        // The user tip sits on its own line above the all-discount tip only when present. For
        // example "A" and "B" give "A\nB", while an empty user tip gives just "B".
        String userDiscount = TextUtils.isEmpty(order.userDiscountTip) ? "" : order.userDiscountTip + "\n";
        String allDiscount = order.allDiscountTip;
        String totalDiscount = userDiscount + allDiscount;
        discountSummaryView.setText(totalDiscount);
    }

    private void bindOverseasTip(List<CYZSOrder$Group> groups) {
        // The overseas service note applies only when the order has exactly one group. With zero
        // or several groups it is hidden even if a group carries a description.
        if (groups != null && groups.size() == 1) {
            CYZSOrder$Group group = groups.get(0);
            if (!TextUtils.isEmpty(group.overseasShoppingServiceDescription)) {
                overseasTipView.setText(group.overseasShoppingServiceDescription);
                overseasTipView.setVisibility(View.VISIBLE);
            } else {
                overseasTipView.setVisibility(View.GONE);
            }
        } else {
            overseasTipView.setVisibility(View.GONE);
        }
    }

    /**
     * The ViewStub is inflated on the first non-empty list and reused afterwards. Its container is
     * emptied on every call so repeated refreshes do not stack old promotion lines.
     */
    private void bindPromotions(List<String> promotions) {
        if (promotionContainer != null) {
            promotionContainer.removeAllViews();
        }
        // A null or empty list hides the section. If it was never inflated, nothing happens.
        if (promotions != null && promotions.size() > 0) {
            if (promotionView == null) {
                promotionView = ((ViewStub) findViewById(R.id.purchase_promotion_vs)).inflate();
                promotionContainer = (LinearLayout) findViewById(R.id.promotion_list_container);
            }
            promotionView.setVisibility(View.VISIBLE);
            for (String promotion : promotions) {
                TextView textView = new TextView(this);
                textView.setTextSize(12);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setMaxLines(1);
                textView.setTextColor(getResources().getColor(R.color.text_color_gray));
                textView.setText(promotion);
                // Each promotion is a single right-aligned 12sp gray line, cut with an ellipsis
                // and spaced 3dp below.
                textView.setPadding(0, 0, 0, ScreenUtils.dpToPx(3));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.RIGHT;
                promotionContainer.addView(textView, params);
            }
        } else if (promotionView != null) {
            promotionView.setVisibility(View.GONE);
        }
    }

    final JsonResponseHandler createPayCallback() {
        return new OrderSubmitCallback(this);
    }

    /**
     * For each group, builds one vertical section: seller header with total price, one row per
     * SKU, an optional coupon row, shipping rows and a message box. A 10dp gray spacer follows
     * each section.
     */
    private void bindGroups(List<CYZSOrder$Group> groups) {
        for (CYZSOrder$Group group : groups) {
            LinearLayout section = new LinearLayout(this);
            section.setOrientation(LinearLayout.VERTICAL);
            SkuUserItemView environmentView = new SkuUserItemView(this);
            // The header is display only: its check box is hidden and it shows the group's total
            // price.
            environmentView.setState(0);
            environmentView.bind(group.userName, group.avatar, group.brandAuth,
                    group.userId, group.userType, group.avatarLink);
            environmentView.hideCheck();
            environmentView.setPrice(group.totalPrice);
            environmentView.setDividerBackground(R.drawable.light_gray_divider);
            section.addView(environmentView);
            allSkus.addAll(group.skuList);
            for (int i = 0; i < group.skuList.size(); i++) {
                OrderSKU sku = group.skuList.get(i);
                SkuItemView row = new SkuItemView(this);
                // Rows get the order-wide new and group-buy flags. The group-buy amount is 0 when
                // groupInfo is absent.
                row.bind(sku, false, -1,
                        order.isNew, order.isGroupBuy, order.groupInfo == null ? 0 : order.groupInfo.amount);
                row.hideSelectViews();
                row.setOnItemClick(sku.goodsId);
                section.addView(row);
                // Every row but the last uses one divider drawable; the last row of the group uses
                // light_gray_divider.
                if (i < group.skuList.size() - 1) {
                    row.setDividerBackground(2130837974);
                } else {
                    row.setDividerBackground(R.drawable.light_gray_divider);
                }
                if (!sku.canBuy) {
                    allCanBuy = false;
                }
            }
            // The coupon row and its divider appear only when the group has at least one discount.
            if (group.discountList != null && !group.discountList.isEmpty()) {
                section.addView(createGroupDiscountView(group.discountList, group.userId));
                section.addView(createDividerView(R.drawable.light_gray_divider));
            }
            addShippingViews(group, section);
            section.addView(createMessageEdit(group.userId, group.message));
            groupContainer.addView(section);

            LinearLayout.LayoutParams layoutLP = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(10));
            View split = new View(this);
            split.setLayoutParams(layoutLP);
            split.setBackgroundResource(R.color.gray_last_layer);
            groupContainer.addView(split);
        }
    }

    /**
     * Domestic groups always get one shipping row. Overseas groups get a home-freight row and an
     * international-freight row when either freight is above 0. With both at 0 they get no
     * shipping row.
     */
    private void addShippingViews(CYZSOrder$Group group, LinearLayout section) {
        if (group.isOverseasShopping) {
            if (group.homeFreight > 0 || group.internationalFreight > 0) {
                section.addView(createShippingView(group, 2));
                section.addView(createDividerView(R.drawable.light_gray_divider));
                section.addView(createShippingView(group, 3));
                section.addView(createDividerView(R.drawable.light_gray_divider));
            }
        } else {
            section.addView(createShippingView(group, 1));
            section.addView(createDividerView(R.drawable.light_gray_divider));
        }
    }

    /**
     * Options: 1 is domestic shipping, 2 is home freight, 3 is international freight. Any other
     * value leaves an empty label and uses the no-price text.
     */
    private View createShippingView(CYZSOrder$Group group, int options) {
        View view = layoutInflater.inflate(R.layout.order_preview_shipping_layout, null);
        TextView textView = (TextView) view.findViewById(R.id.order_preview_shipping_unit_tv);
        TextView pricetextView = (TextView) view.findViewById(R.id.order_preview_shipping_price_tv);
        String text = "";
        double price = 0.0;
        boolean showPrice = false;
        switch (options) {
            case 1:
                text = group.shippingName;
                price = group.shippingPrice;
                // Domestic freight shows a price only when above 0. A price of 0 falls to
                // shipping_no_price with just the shipping name.
                showPrice = group.shippingPrice > 0;
                textView.setText(resources.getString(R.string.shipping_unit));
                break;
            case 2:
                text = group.shippingName;
                price = group.homeFreight;
                showPrice = true;
                textView.setText(resources.getString(R.string.home_freight));
                break;
            case 3:
                // The international row has no shipping name; only its price is formatted.
                text = "";
                price = group.internationalFreight;
                showPrice = true;
                textView.setText(resources.getString(R.string.international_freight));
                break;
        }
        if (showPrice) {
            pricetextView.setText(resources.getString(R.string.shipping_price, text, price));
        } else {
            pricetextView.setText(resources.getString(R.string.shipping_no_price, text));
        }
        TextView tipTextView = (TextView) view.findViewById(R.id.order_preview_shipping_price_tip_tv);
        // The price tip belongs only to the domestic row. Overseas rows hide it even when the
        // group has one.
        if (!TextUtils.isEmpty(group.shippingPriceTip) && options == 1) {
            tipTextView.setVisibility(View.VISIBLE);
            tipTextView.setText(group.shippingPriceTip);
        } else {
            tipTextView.setVisibility(View.GONE);
        }
        return view;
    }

    private View createMessageEdit(String userId, String message) {
        EditText editText = new EditText(this);
        int dp5 = ScreenUtils.dpToPx(5);
        editText.setPadding(dp5, dp5, dp5, dp5);
        editText.setBackgroundResource(R.drawable.bg_box_gray_light_shape);
        editText.setHint(resources.getString(R.string.notify_info));
        editText.setHintTextColor(resources.getColor(R.color.text_color_gray_s));
        editText.setTextColor(resources.getColor(R.color.text_color_black));
        editText.setGravity(Gravity.TOP);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        editText.setMaxEms(100);
        // A message saved before a rebuild fills the box first. A non-empty message from the
        // server then overrides it.
        String savedMessage = savedMessages.get(userId);
        if (savedMessage != null) {
            editText.setText(savedMessage);
        }
        if (!TextUtils.isEmpty(message)) {
            editText.setText(message);
        }
        LinearLayout.LayoutParams editLP = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(50));
        int margin = ScreenUtils.dpToPx(10);
        editLP.setMargins(margin, margin, margin, margin);
        editText.setLayoutParams(editLP);
        // The tag is the key refreshOrder uses when saving the typed text into savedMessages.
        editText.setTag(userId);
        messageEdits.add(editText);
        return editText;
    }

    /**
     * Builds the group coupon row and records the chosen coupon for the group in groupCouponMap
     * under groupId, which is the group's userId. That map is sent with the next preview.
     */
    private View createGroupDiscountView(List<CYZSOrder$Discount> discounts, String groupId) {
        View view = layoutInflater.inflate(R.layout.preview_payment, null);
        TextView labelText = (TextView) view.findViewById(R.id.title);
        labelText.setText(resources.getString(R.string.group_discount));

        TextView couponText = (TextView) view.findViewById(R.id.text_coupon);
        TextView defaultText = (TextView) view.findViewById(R.id.text_nothing);

        if (!discounts.isEmpty()) {
            CYZSOrder$Discount selectedDiscount = null;
            // Only the first discount flagged isSelected counts.
            for (CYZSOrder$Discount discount : discounts) {
                if (discount.isSelected) {
                    selectedDiscount = discount;
                    break;
                }
            }
            if (selectedDiscount != null) {
                // Type 1 is formatted from reachPrice and favorablePrice; any other type is
                // formatted from price alone.
                if (selectedDiscount.type == 1) {
                    // 满减优惠券
                    couponText.setText(resources.getString(R.string.coupon_coupon_full, selectedDiscount.reachPrice, selectedDiscount.favorablePrice));
                } else {
                    // 现金券
                    couponText.setText(resources.getString(R.string.coupon_cash, selectedDiscount.price));
                }
                groupCouponMap.put(groupId, selectedDiscount.couponId);
            } else {
                couponText.setText(resources.getString(R.string.coupon_none_use));
                // No selected coupon in a non-empty list is recorded as "1" for this group.
                groupCouponMap.put(groupId, "1");
            }
            // For an existing order the row is read only: no arrow and no click handler. The
            // selection is still recorded above.
            if (!TextUtils.isEmpty(orderId)) {
                couponText.setCompoundDrawables(null, null, null, null);
                return view;
            }
            Drawable arrowDrawale = resources.getDrawable(R.drawable.more_arrow);
            arrowDrawale.setBounds(0, 0, ScreenUtils.dpToPx(8), ScreenUtils.dpToPx(13));
            couponText.setCompoundDrawables(null, null, arrowDrawale, null);
            // The listener gets whether a coupon is currently selected. That value reaches
            // showGroupDiscountPopup as noneChecked.
            view.setOnClickListener(new PayChannelClickListener(this, discounts, selectedDiscount != null, groupId));
        } else {
            defaultText.setText(resources.getString(R.string.coupon_discount_none));
            couponText.setVisibility(View.GONE);
            // With no discounts the group is dropped from the map entirely instead of being given
            // a marker.
            groupCouponMap.remove(groupId);
        }
        return view;
    }


    /**
     * noneChecked is true when a coupon is already selected. The "none" entry then shows black
     * text with no check mark; otherwise it shows in purple with the mark. List items use
     * DiscountAdapter mode 1 and CouponSelectListener for this group.
     */
    final void showGroupDiscountPopup(List<CYZSOrder$Discount> discounts, final boolean noneChecked, final String groupId) {
        View view = layoutInflater.inflate(R.layout.pop_discount_menu, null);
        TextView titleText = (TextView) view.findViewById(R.id.title);
        View selectView = view.findViewById(R.id.selected);
        titleText.setTextColor(resources.getColor(noneChecked ? R.color.text_color_black : R.color.cyzs_purple_8A5899));
        selectView.setVisibility(noneChecked ? View.GONE : View.VISIBLE);
        View cancel = view.findViewById(R.id.item);
        cancel.setMinimumHeight(ScreenUtils.dpToPx(55));
        // The top entry in the chooser is the "no coupon" choice for this group.
        cancel.setOnClickListener(new PaymentMethodClickListener(this, groupId));
        DiscountAdapter adapter = new DiscountAdapter(this, discounts, 1);
        ListView discountList = (ListView) view.findViewById(R.id.list);
        discountList.setAdapter(adapter);
        discountList.setOnItemClickListener(new CouponSelectListener(this, discounts, groupId));
        discountPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        discountPopup.setFocusable(true);
        discountPopup.setBackgroundDrawable(new ColorDrawable());
        discountPopup.setAnimationStyle(R.style.menu_anim_style);
        PopupWindow popupWindow = discountPopup;
        View parent = anchorView;
        // discountPopup was just assigned a new PopupWindow, so the instanceof test holds and the
        // popup is shown through VdsAgent at the bottom of anchorView.
        if (!(popupWindow instanceof PopupWindow)) {
            popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        } else {
            VdsAgent.showAtLocation(popupWindow, parent, Gravity.BOTTOM, 0, 0);
        }
        // The mask is shown with the popup. PopupHideListener runs on dismiss.
        maskView.setVisibility(View.VISIBLE);
        discountPopup.setOnDismissListener(new PopupHideListener(this));
    }

    /**
     * Builds a 1dp-high full-width line, inset 10dp on both sides, with the given background.
     */
    private View createDividerView(int resid) {
        ImageView divideView = new ImageView(this);
        LinearLayout.LayoutParams layoutLP = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(1));
        layoutLP.setMargins(ScreenUtils.dpToPx(10), 0, ScreenUtils.dpToPx(10), 0);
        divideView.setLayoutParams(layoutLP);
        divideView.setBackgroundResource(resid);
        return divideView;
    }

    /**
     * Mirrors createGroupDiscountView for the platform coupon: the first isSelected entry sets
     * platformCouponId, or "1" when none is selected. A null or empty list hides the whole row.
     */
    private void bindPlatformDiscount(List<CYZSOrder$PlatformDiscount> discounts) {
        if (discounts != null && !discounts.isEmpty()) {
            platformDiscountRow.setVisibility(View.VISIBLE);
            if (!discounts.isEmpty()) {
                platformDiscountView.setVisibility(View.VISIBLE);
                platformDiscountTip.setVisibility(View.GONE);
                CYZSOrder$PlatformDiscount selected = null;
                for (CYZSOrder$PlatformDiscount discount : discounts) {
                    if (discount.isSelected) {
                        selected = discount;
                        break;
                    }
                }
                if (selected != null) {
                    if (selected.type == 1) {
                        // 满减优惠券
                        platformDiscountView.setText(resources.getString(R.string.coupon_coupon_full,
                                selected.reachPrice, selected.favorablePrice));
                    } else {
                        // 现金券
                        platformDiscountView.setText(resources.getString(R.string.coupon_cash, selected.price));
                    }
                    platformCouponId = selected.couponId;
                } else {
                    platformDiscountView.setText(resources.getString(R.string.coupon_none_use));
                    platformCouponId = "1";
                }
                // Existing orders show the platform coupon without an arrow and leave the row
                // without a click handler.
                if (!TextUtils.isEmpty(orderId)) {
                    platformDiscountView.setCompoundDrawables(null, null, null, null);
                    return;
                }
                Drawable arrowDrawable = resources.getDrawable(R.drawable.more_arrow);
                arrowDrawable.setBounds(0, 0, ScreenUtils.dpToPx(8), ScreenUtils.dpToPx(13));
                platformDiscountView.setCompoundDrawables(null, null, arrowDrawable, null);
                // Despite its name, this is true when a coupon is selected. It is passed on so the
                // chooser can style its "none" entry.
                final boolean noneChecked = selected != null;
                platformDiscountRow.setOnClickListener(new SubmitListClickListener(this, discounts, noneChecked));
            } else {
                platformDiscountRow.setBackgroundColor(resources.getColor(R.color.white));
                platformDiscountTip.setText(resources.getString(R.string.coupon_discount_none));
                platformDiscountView.setVisibility(View.GONE);
                platformDiscountTip.setVisibility(View.VISIBLE);
                platformCouponId = "";
            }
        } else {
            platformDiscountRow.setVisibility(View.GONE);
        }
    }

    private void bindShippingInfo() {
        addressLayout.setShippingInfo(order.shippingInfo);
    }

    private void bindIdCard() {
        // The ID card row shows only when the order needs it, and is then filled with the stored
        // IDCard value.
        idCardLayout.setVisibility(order.isNeedIDCard ? View.VISIBLE : View.GONE);
        if (order.isNeedIDCard) {
            idCardEdit.setText(order.IDCard);
        }
    }

    /**
     * Platform variant of the chooser: DiscountAdapter mode 2, NoCouponClickListener on the "none"
     * entry, CouponItemClickListener on list items. noneChecked follows the same styling rule as
     * the group chooser.
     */
    void showPlatformDiscountPopup(List<CYZSOrder$PlatformDiscount> discounts, final boolean noneChecked) {
        View view = layoutInflater.inflate(R.layout.pop_discount_menu, null);
        TextView titleText = (TextView) view.findViewById(R.id.title);
        View selectedView = view.findViewById(R.id.selected);
        titleText.setTextColor(resources.getColor(noneChecked ? R.color.black : R.color.cyzs_purple_8A5899));
        selectedView.setVisibility(noneChecked ? View.GONE : View.VISIBLE);
        View discountItem = view.findViewById(R.id.item);
        discountItem.setMinimumHeight(ScreenUtils.dpToPx(55));
        discountItem.setOnClickListener(new NoCouponClickListener(this));
        DiscountAdapter adapter = new DiscountAdapter(this, discounts, 2);
        ListView discountList = (ListView) view.findViewById(R.id.list);
        discountList.setAdapter(adapter);
        discountList.setOnItemClickListener(new CouponItemClickListener(this, discounts));
        discountPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        discountPopup.setFocusable(true);
        discountPopup.setBackgroundDrawable(new ColorDrawable());
        discountPopup.setAnimationStyle(R.style.menu_anim_style);
        PopupWindow popupWindow = discountPopup;
        View parent = anchorView;
        // As in the group chooser, a freshly created PopupWindow always takes the VdsAgent branch.
        if (!(popupWindow instanceof PopupWindow)) {
            popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        } else {
            VdsAgent.showAtLocation(popupWindow, parent, Gravity.BOTTOM, 0, 0);
        }
        maskView.setVisibility(View.VISIBLE);
        discountPopup.setOnDismissListener(new PopupDismissListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request 23 is handled. Every other result or request is
        // ignored.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 23:
                        if (data != null) {
                            ShippingInfo shippingInfo = data.getParcelableExtra("extra_shippingInfo");
                            // The screen reloads only when the returned address differs from the
                            // current one by equalsAll. Picking the same address issues no new
                            // preview.
                            if (shippingInfo != null && !shippingInfo.equalsAll(addressLayout.getShippingInfo())) {
                                setViewMode(1);
                                // isInit false marks this as a reload after an address change. The
                                // current coupon map and platform coupon go with the request.
                                submitOrder(shippingInfo, false);
                            }
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Without privacy consent it shows the policy dialog and does not open the screen. The context
     * must then be a FragmentActivity or the cast throws. With consent it delegates to
     * startWithUrl with no result URL.
     */
    public static void start(Context context, String orderId, ArrayList<OrderSKU> orderSKUs, int from) {
        boolean privacyPolicyAgreed = AppSettings.getInstance().getBooleanWithDefault("key_privacy_policy_agreed",
                false);
        if (!privacyPolicyAgreed) {
            PrivacyPolicyDialog dialog = PrivacyPolicyDialog.getInstance();
            FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            if (!(dialog instanceof DialogFragment)) {
                dialog.show(ft, "PrivacyPolicyDialog");
            } else {
                VdsAgent.showDialogFragment((DialogFragment) dialog, ft, "PrivacyPolicyDialog");
            }
        } else {
            startWithUrl(context, orderId, orderSKUs, from, null);
        }
    }

    /**
     * Puts the SKU list, source page and order id into the intent, using the same keys onCreate
     * reads. extra_result_url is added only when non-empty.
     */
    public static void startWithUrl(Context context, String orderId, ArrayList<OrderSKU> orderSKUs,
                                    int from, String resultUrl) {
        boolean privacyPolicyAgreed = AppSettings.getInstance().getBooleanWithDefault("key_privacy_policy_agreed",
                false);
        if (!privacyPolicyAgreed) {
            PrivacyPolicyDialog dialog = PrivacyPolicyDialog.getInstance();
            FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            if (!(dialog instanceof DialogFragment)) {
                dialog.show(ft, "PrivacyPolicyDialog");
            } else {
                VdsAgent.showDialogFragment((DialogFragment) dialog, ft, "PrivacyPolicyDialog");
            }
        } else {
            Intent intent = new Intent(context, MyPayActivity.class);
            intent.putParcelableArrayListExtra("extra_order_list", orderSKUs);
            intent.putExtra("extra_from", from);
            intent.putExtra("extra_id", orderId);
            if (!TextUtils.isEmpty(resultUrl)) {
                intent.putExtra("extra_result_url", resultUrl);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Same consent gate as start, but launches for a result with the caller's request code and no
     * result URL. A null context skips the launch.
     */
    public static void startForResult(Activity context, String orderId, ArrayList<OrderSKU> orderSKUs, int
            from, int requestCode) {
        boolean privacyPolicyAgreed = AppSettings.getInstance().getBooleanWithDefault("key_privacy_policy_agreed",
                false);
        if (!privacyPolicyAgreed) {
            PrivacyPolicyDialog dialog = PrivacyPolicyDialog.getInstance();
            FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            if (!(dialog instanceof DialogFragment)) {
                dialog.show(ft, "PrivacyPolicyDialog");
            } else {
                VdsAgent.showDialogFragment((DialogFragment) dialog, ft, "PrivacyPolicyDialog");
            }
        } else if (context != null) {
            Intent intent = new Intent(context, MyPayActivity.class);
            intent.putParcelableArrayListExtra("extra_order_list", orderSKUs);
            intent.putExtra("extra_from", from);
            intent.putExtra("extra_id", orderId);
            context.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected String getPageUrlPath() {
        return "orderpay";
    }

}
