/*
 * Shows an order for payment, lets the user pick a shipping address and a payment method, and
 * reports the payment result. onCreate reads the order id, source and SKU list from the intent and
 * asks OrderController to load the order, with the result going to MyPayOrderCallback. showOrder
 * fills the page from the loaded order: shipping info, platform discount, one block per seller
 * group, the goods count, the allowed payment types and the total price. Payment results come back
 * either through onPayResult or through onActivityResult. Both paths set payResultMessage and
 * receiveTip and then call showResultDialog.
 */
package com.dralalio.app.android.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppConfig;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSOrder;
import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.bean.ShippingInfo;
import com.dralalio.app.android.controller.OrderController;
import com.dralalio.app.android.controller.RequestCallback;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.widget.SkuItemView;
import com.dralalio.app.android.widget.SkuUserItemView;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

import com.dralalio.app.android.bean.CYZSOrder$Discount;
import com.dralalio.app.android.bean.CYZSOrder$Group;
import com.dralalio.app.android.bean.CYZSOrder$OrderMessage;
import com.dralalio.app.android.bean.CYZSOrder$PackageDiscount;
import com.dralalio.app.android.bean.CYZSOrder$PlatformDiscount;
@ContentView(R.layout.pay_lay)
public class MyPayActivity extends BaseActivity {

    //截取startTag与endTag之间的内容，出错时返回原字符串
    private static String getValue(String source, String startTag, String endTag)
    {
        // If endTag is not null, the text starts just after the first startTag and ends at the
        // first endTag. For example, "resultStatus=abc;memo=x" with "resultStatus=" and ";memo"
        // gives "abc". Any exception from substring is caught, and the source is then returned
        // unchanged.
        int start = source.indexOf(startTag) + startTag.length();
        try
        {
            if (endTag != null)
            {
                source = source.substring(start, source.indexOf(endTag));
            }
            else
            {
                source = source.substring(start);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return source;
    }

    //从支付结果中取出resultStatus的值
    static String getResultStatus(String result) {
        // All curly braces are stripped first, so "{resultStatus={abc};memo={}}" becomes
        // "resultStatus=abc;memo=" and yields "abc".
        return getValue(result.replace("{", "").replace("}", ""), "resultStatus=", ";memo");
    }

    //paymentType 0: 不可选支付类型时，值为0， 可选时，读取缓存中的支付方式

    int paymentType = 0;

    /**
     * Set only by showShippingInfo, and only when the province, city and county ids are all
     * non-zero.
     */
    ShippingInfo pendingShipping;

    @InjectView(R.id.pay_order_lay)
    LinearLayout orderLay;

    /**
     * True while the order has no complete address (any region id is 0), so the no-consignee
     * prompt is showing.
     */
    boolean needConsignee;

    @InjectView(R.id.pay_go_pay)
    TextView goPayButton;

    @InjectView(R.id.pay_total_price)
    TextView totalPriceText;

    @InjectView(R.id.pay_lay_name)
    TextView consigneeNameText;

    @InjectView(R.id.pay_lay_phone)
    TextView consigneePhoneText;

    @InjectView(R.id.pay_address_edit)
    View addressEditView;

    @InjectView(R.id.pay_lay_consignee)
    TextView consigneeAddressText;

    @InjectView(R.id.goods_total_count)
    TextView goodsTotalCountText;

    @InjectView(R.id.platform_discount_lay)
    View platformDiscountLay;

    @InjectView(R.id.platform_discount_detail)
    TextView platformDiscountDetailText;

    @InjectView(R.id.platform_discount_title)
    TextView platformDiscountTitleText;

    @InjectView(R.id.pay_type_ali)
    RelativeLayout aliPayLay;

    @InjectView(R.id.pay_type_upay)
    RelativeLayout upayLay;

    @InjectView(R.id.pay_type_wexin)
    RelativeLayout wechatPayLay;

    @InjectView(R.id.pay_consignee_lay)
    View consigneeLay;

    @InjectView(R.id.pay_no_consignee_lay)
    View noConsigneeLay;

    OrderController orderController;

    CYZSOrder order;

    /**
     * Cleared in showOrder when any SKU has canBuy false; nothing in showOrder sets it back to
     * true.
     */
    boolean canPay;

    int fromSource;

    String orderId;

    String receiveTip;

    String unusedKey;
    String unusedLabel;

    /**
     * orderMessages and orderSkus are cleared again at the start of each showOrder, and orderSkus
     * then receives every SKU of every group.
     */
    List<CYZSOrder$OrderMessage> orderMessages = new ArrayList();
    List<OrderSKU> orderSkus = new ArrayList();

    @Override
    protected final String getPageName() {
        return "\u652f\u4ed8\u9875\u9762";
    }

    //各店铺的留言输入框
    List<EditText> messageEdits = new ArrayList();

    @Override
    public final void onPayResult(boolean paySuccess, String resultMessage) {

        // The message is stored before the dialog is built, because showResultDialog reads
        // payResultMessage.
        payResultMessage = resultMessage;

        //是否支付成功
        if(paySuccess) {
            // receiveTip is set only on success; a failed payment leaves whatever value it already
            // had.
            receiveTip = resources.getString(R.string.order_need_receive);
        }

        showResultDialog();
    }

    String payResultMessage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The controller is created before loadOrder is called because it carries out the load;
        // the loaded order is handed to MyPayOrderCallback.
        orderController = new OrderController(this);

        fromSource = getIntent().getIntExtra("extra_from", 0);

        orderId = getIntent().getStringExtra("extra_id");

        // The SKU list may be absent from the intent, in which case null is passed on to
        // loadOrder.
        ArrayList<OrderSKU> skuList = getIntent().getParcelableArrayListExtra("extra_order_list");

        orderController.loadOrder(orderId, fromSource, skuList, new MyPayOrderCallback(this));
    }

    @Override
    protected void onActivityResult(int reqeustCode, int resultCode, Intent data) {

        // Request code 23 returns a chosen address. It dereferences order, so the order must
        // already be loaded; a null ShippingInfo leaves the current address unchanged.
        if(reqeustCode == 23 && data != null) {

            ShippingInfo shippingInfo = data.getParcelableExtra("extra_shippingInfo");

            if (shippingInfo != null) {
                order.shippingInfo = shippingInfo;
                showShippingInfo(order.shippingInfo);
            }

        } else if(data != null) {
            Bundle bundle = data.getExtras();
            String pay_result = bundle.getString("pay_result");
            // The comparison ignores case. A value other than success, fail or cancel keeps the
            // previous payResultMessage, but the dialog is still shown.
            if(pay_result.equalsIgnoreCase("success")) {
                payResultMessage = "支付成功！";
                receiveTip = resources.getString(R.string.order_need_receive);
            }
            else if(pay_result.equalsIgnoreCase("fail")) {
                payResultMessage = "支付失败！";
            }
            else if(pay_result.equalsIgnoreCase("cancel")) {
                payResultMessage = "用户取消了支付";
            }

            showResultDialog();
        }

    }

    //按店铺分组显示订单商品、优惠、运费和留言
    void showOrder() {
        // The three lists are emptied so each call rebuilds them from the current order; views
        // already inside orderLay are not removed here.
        messageEdits.clear();
        orderMessages.clear();
        orderSkus.clear();

        showShippingInfo(order.shippingInfo);

        CYZSOrder$PlatformDiscount platformDiscount = order.platformDiscount;
        // The platform discount row is filled only when its detail text is non-empty; otherwise
        // the whole row is hidden.
        if (platformDiscount != null && !TextUtils.isEmpty(platformDiscount.detail)) {
            platformDiscountDetailText.setText(platformDiscount.detail);
            platformDiscountTitleText.setText(platformDiscount.title);
        } else {
            platformDiscountLay.setVisibility(View.GONE);
        }

        List<CYZSOrder$Group> groups = order.groups;
        int goodsCount = 0;
        // Each group becomes one vertical block holding, in order: the seller header, its SKUs, an
        // optional package discount, one row per discount, a shipping row and a message box. A
        // grey 10dp gap follows each block.
        for (CYZSOrder$Group group : groups) {
            LinearLayout groupLay = new LinearLayout(this);
            groupLay.setOrientation(LinearLayout.VERTICAL);

            SkuUserItemView userItemView = new SkuUserItemView(this);
            userItemView.setDividerVisibility(0);
            userItemView.hideCheckBox();
            userItemView.setUserInfo(group.userName, group.avatar, group.userId, group.userType);
            userItemView.setTotalPrice(group.totalPrice);
            userItemView.hideArrow();
            groupLay.addView(userItemView);

            orderSkus.addAll(group.skuList);
            for (OrderSKU sku : group.skuList) {
                SkuItemView skuItemView = new SkuItemView(this);
                skuItemView.setSku(sku, false);
                skuItemView.hideCheckBox();
                groupLay.addView(skuItemView);
                skuItemView.setBottomLine(R.drawable.diary_content_line);
                // goodsCount adds one per SKU item across all groups, not per unit quantity, and
                // feeds the pay_goods_info text.
                goodsCount++;
                if (!sku.canBuy) {
                    canPay = false;
                }
            }

            // The package discount row uses only the background detail text, and its plain detail
            // text is hidden.
            if (group.packageDiscount != null && !TextUtils.isEmpty(group.packageDiscount.detail)) {
                CYZSOrder$PackageDiscount packageDiscount = group.packageDiscount;
                View packageView = inflater.inflate(R.layout.pay_info_item_lay, null);
                ((ImageView) packageView.findViewById(R.id.info_icon)).setImageResource(R.drawable.cart_icon);
                ((TextView) packageView.findViewById(R.id.info_title)).setText(packageDiscount.title);
                packageView.findViewById(R.id.info_txt_detail).setVisibility(View.GONE);
                ((TextView) packageView.findViewById(R.id.info_bg_detail)).setText(packageDiscount.detail);
                packageView.setLayoutParams(new LinearLayout.LayoutParams(-1, ScreenUtils.dpToPx(45.0F)));
                groupLay.addView(packageView);
                groupLay.addView(createDivider(R.drawable.diary_content_line));
            }

            for (CYZSOrder$Discount discount : group.discountList) {
                groupLay.addView(createDivider(R.drawable.diary_content_line));
                View discountView = inflater.inflate(R.layout.pay_info_item_lay, null);
                ((ImageView) discountView.findViewById(R.id.info_icon)).setImageResource(R.drawable.discount_icon);
                ((TextView) discountView.findViewById(R.id.info_title)).setText(discount.title);
                discountView.findViewById(R.id.info_txt_detail).setVisibility(View.GONE);
                ((TextView) discountView.findViewById(R.id.info_bg_detail)).setText(discount.detail);
                discountView.setLayoutParams(new LinearLayout.LayoutParams(-1, ScreenUtils.dpToPx(45.0F)));
                groupLay.addView(discountView);
            }

            View shippingView = inflater.inflate(R.layout.pay_info_item_lay, null);
            ((ImageView) shippingView.findViewById(R.id.info_icon)).setImageResource(R.drawable.shipping_icon);
            ((TextView) shippingView.findViewById(R.id.info_title)).setText(resources.getString(R.string.shipping));
            TextView shippingDetailText = (TextView) shippingView.findViewById(R.id.info_txt_detail);
            // A price above zero is formatted with the shipping name and the price; zero or below
            // uses the free-shipping text with the name only.
            if (group.shippingPrice > 0.0) {
                shippingDetailText.setText(resources.getString(R.string.shipping_detail, group.shippingName,
                        Double.valueOf(group.shippingPrice)));
            } else {
                shippingDetailText.setText(resources.getString(R.string.free_shipping_detail, group.shippingName));
            }
            shippingView.findViewById(R.id.info_bg_detail).setVisibility(View.GONE);
            shippingView.setLayoutParams(new LinearLayout.LayoutParams(-1, ScreenUtils.dpToPx(45.0F)));
            groupLay.addView(shippingView);
            groupLay.addView(createDivider(R.drawable.goods_detail_line));

            //给卖家的留言，tag为卖家的userId
            String userId = group.userId;
            String message = group.message;
            EditText messageEdit = new EditText(this);
            int padding = ScreenUtils.dpToPx(5.0F);
            messageEdit.setPadding(padding, padding, padding, padding);
            messageEdit.setBackgroundResource(R.drawable.pay_edit_message_bg);
            messageEdit.setHint(resources.getString(R.string.pay_hint));
            messageEdit.setHintTextColor(resources.getColor(R.color.gray3));
            messageEdit.setGravity(Gravity.TOP);
            messageEdit.setTextSize(14.0F);
            messageEdit.setMaxEms(100);
            if (!TextUtils.isEmpty(message)) {
                messageEdit.setText(message);
            }
            LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(-1,
                    ScreenUtils.dpToPx(50.0F));
            int margin = ScreenUtils.dpToPx(10.0F);
            editParams.setMargins(margin, margin, margin, margin);
            messageEdit.setLayoutParams(editParams);
            // One EditText is added per group, in group order, so messageEdits lines up with
            // order.groups.
            messageEdit.setTag(userId);
            messageEdits.add(messageEdit);
            groupLay.addView(messageEdit);
            orderLay.addView(groupLay);

            LinearLayout.LayoutParams gapParams = new LinearLayout.LayoutParams(-1,
                    ScreenUtils.dpToPx(10.0F));
            ImageView gapView = new ImageView(this);
            gapView.setLayoutParams(gapParams);
            gapView.setBackgroundColor(resources.getColor(R.color.gray27));
            orderLay.addView(gapView);
        }

        goodsTotalCountText.setText(resources.getString(R.string.pay_goods_info, Integer.valueOf(goodsCount)));
        showPaymentTypes(order.paymentType);

        double price = order.price;
        SpannableString priceText = new SpannableString(resources.getString(R.string.pay_total_price,
                Double.valueOf(price)));
        // The colour span starts at index 3, so it covers all but the first three characters. The
        // last two characters are drawn at 80% size. This needs the formatted text to have at
        // least three characters.
        priceText.setSpan(new ForegroundColorSpan(resources.getColor(R.color.pink10)), 3, priceText.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        priceText.setSpan(new RelativeSizeSpan(0.8F), priceText.length() - 2, priceText.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        totalPriceText.setText(priceText);
        // The pay button's listener is attached only after the whole order has been shown.
        goPayButton.setOnClickListener(new MyPayGoPayClickListener(this));
    }

    void savePaymentType() {
        // The stored value is read back by showPaymentTypes as the default choice the next time.
        AppConfig.getInstance(this).putInt("payment_type", paymentType);
    }

    RequestCallback createPayCallback() {
        return new MyPayCallback(this);
    }

    void setRefreshCartResult() {
        Intent intent = new Intent();
        intent.putExtra("refresh_cart", true);
        // Result code 24 carries refresh_cart=true back to the caller; startForResult also uses 24
        // as its request code.
        setResult(24, intent);
    }

    private void showShippingInfo(ShippingInfo shippingInfo) {

        // The address counts as complete only when provinceId, countyId and cityId are all
        // non-zero. shippingInfo must not be null, because its fields are read directly.
        if (!(shippingInfo.provinceId == 0 || shippingInfo.countyId == 0 || shippingInfo.cityId == 0)) {
            this.pendingShipping = shippingInfo;

            consigneeLay.setVisibility(View.VISIBLE);
            noConsigneeLay.setVisibility(View.GONE);

            MyPayActivity.this.needConsignee = false;

            consigneeNameText.setText(shippingInfo.name);

            consigneePhoneText.setText(shippingInfo.phone);

            // The four parts are joined with no separators.
            consigneeAddressText.setText(shippingInfo.province + shippingInfo.city + shippingInfo.county + shippingInfo.address);

            this.addressEditView.setOnClickListener(new MyPayAddressClickListener(this));

        } else {

            consigneeLay.setVisibility(View.GONE);
            noConsigneeLay.setVisibility(View.VISIBLE);

            MyPayActivity.this.needConsignee = true;

            noConsigneeLay.setOnClickListener(new MyPayAddConsigneeClickListener(this));
        }

    }

    //allowPayments的二进制位（从次低位起）依次表示：银联、微信、支付宝
    private void showPaymentTypes(int allowPayments) {
        // The cached type is kept only if the order allows it. Otherwise paymentType falls back to
        // 0, meaning nothing is selected.
        int i = AppConfig.getInstance(this).getInt("payment_type", 0);

        String binaryResult = Integer.toBinaryString(allowPayments);
        this.paymentType = i;
        boolean isPaySelected = false;
        // Loop j reads bit j+1, counting from the least significant bit, which is the character at
        // length-j-2. Bit 0 is never read, and bits above 3 match no case. For example, 10 gives
        // "1010": j=0 reads '1' and shows upay (2), j=1 reads '0', and j=2 reads '1' and shows
        // alipay (8). For 0 or 1 the string has length 1, so the loop never runs.
        for (int j = 0; j < binaryResult.length() - 1; j++) {
            if (binaryResult.charAt(binaryResult.length() - j - 2) == '1') {
                switch (j) {
                    case 0: {
                        this.upayLay.setVisibility(View.VISIBLE);

                        this.upayLay.setOnClickListener(createPayClickListener(2));

                        if(i == 2) {
                            isPaySelected = true;
                        }
                        break;
                    }
                    case 1: {
                        this.wechatPayLay.setVisibility(View.VISIBLE);

                        this.wechatPayLay.setOnClickListener(createPayClickListener(4));

                        if(i == 4) {
                            isPaySelected = true;
                        }

                        break;
                    }
                    case 2: {
                        this.aliPayLay.setVisibility(View.VISIBLE);

                        this.aliPayLay.setOnClickListener(createPayClickListener(8));

                        if(i == 8) {
                            isPaySelected = true;
                        }
                    }
                }
            }
        }

        if(isPaySelected) {

            this.paymentType = i;

            // Only the matching row's selection mark is shown; rows not allowed by the order stay
            // in whatever visibility the layout gives them.
            setPaymentSelected(this.paymentType, true);
        } else {
            this.paymentType = 0;
        }
    }

    private View.OnClickListener createPayClickListener(final int payType) {

        return new MyPayTypeClickListener(this, payType);
    }

    /*
      2:upay 4:wechat 8:alipay
     */
    void setPaymentSelected(int payType, boolean checked) {
        // Shows or hides the pay_type_select child inside the row for 2 (upay), 4 (wechat) or 8
        // (alipay). Any other value changes nothing.
        int visibility = View.GONE;
        if (checked) {
            visibility = View.VISIBLE;
        }
        switch (payType) {
            case 2: {
                this.upayLay.findViewById(R.id.pay_type_select).setVisibility(visibility);
                break;
            }
            case 4: {
                this.wechatPayLay.findViewById(R.id.pay_type_select).setVisibility(visibility);
                break;
            }
            case 8: {
                this.aliPayLay.findViewById(R.id.pay_type_select).setVisibility(visibility);
            }
        }
    }

    final View createDivider(int resId)
    {
        ImageView divider = new ImageView(this);
        // The divider is full width and 1dp high, with the resource drawn as its background.
        divider.setLayoutParams(new LinearLayout.LayoutParams(-1, ScreenUtils.dpToPx(1.0F)));
        divider.setBackgroundResource(resId);
        return divider;
    }

    public final void showResultDialog()
    {
        // The dialog displays whatever payResultMessage holds at call time, so callers must set it
        // first.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(resources.getString(R.string.pay_result_tip));
        alertDialog.setMessage(payResultMessage);
        alertDialog.setInverseBackgroundForced(true);
        // The only button is the negative one, handled by MyPayResultDialogClickListener.
        alertDialog.setNegativeButton(resources.getString(R.string.ok), new MyPayResultDialogClickListener(this));
        alertDialog.create().show();
    }

    ProgressDialog progressDialog = null;

    /**
     * The handler is created with this activity when the instance is constructed.
     */
    public Handler handler = new MyPayHandler(this);

    public static void start(Context context, String orderId, ArrayList<OrderSKU> orderSkuList, int orderType) {
        Intent intent = new Intent(context, MyPayActivity.class);

        intent.putParcelableArrayListExtra("extra_order_list", orderSkuList);
        intent.putExtra("extra_from", orderType);
        intent.putExtra("extra_id", orderId);

        context.startActivity(intent);
    }

    /**
     * Always sends 3 as extra_from and uses request code 24, the same code setRefreshCartResult
     * returns.
     */
    public static void startForResult(Activity activity, String orderId, final ArrayList<OrderSKU> orderSkuList) {
        Intent intent = new Intent(activity, MyPayActivity.class);

        intent.putParcelableArrayListExtra("extra_order_list", orderSkuList);
        intent.putExtra("extra_from", 3);
        intent.putExtra("extra_id", orderId);

        activity.startActivityForResult(intent, 24);
    }
}
