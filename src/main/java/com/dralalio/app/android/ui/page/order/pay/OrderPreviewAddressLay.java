/*
 * Address block of the payment confirmation page. setShippingInfo shows the name, phone, address,
 * shipping-price tip and default tag only when the province, city and county ids are all non-zero;
 * otherwise it shows the add-address prompt and marks the address as missing. The host reads the
 * result back through isAddressMissing and getShippingInfo. Taps open the edit-consignee or
 * pick-consignee screen with request code 23, casting the context to MyPayActivity, so this view
 * must live in that activity.
 */
package com.dralalio.app.android.ui.page.order.pay;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.ShippingInfo;
import com.dralalio.app.android.ui.page.user.consignee.EditConsigneeActivity;
import com.dralalio.app.android.ui.page.user.consignee.MyConsigneeActivity;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.widget.ShapeTextView;

/**
 * 确认支付页的地址布局
 */
public class OrderPreviewAddressLay extends RelativeLayout implements View.OnClickListener {

    private View addressContent;//收货信息
    private View addAddressView;//添加地址
    private TextView nameText, phoneText, addressText, shippingPriceText;
    private ShapeTextView defaultTag;
    private boolean addressMissing;
    private ShippingInfo shippingInfo;

    public OrderPreviewAddressLay(Context context) {
        super(context);
        initViews();
    }

    public OrderPreviewAddressLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public OrderPreviewAddressLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflating with this as the parent attaches the layout directly under this
        // RelativeLayout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.order_preview_address_layout, this);
        nameText = (TextView) view.findViewById(R.id.name);
        phoneText = (TextView) view.findViewById(R.id.phone_number);
        addressText = (TextView) view.findViewById(R.id.address);
        shippingPriceText = (TextView) view.findViewById(R.id.shipping_price);
        addressContent = view.findViewById(R.id.address_content);
        addAddressView = view.findViewById(R.id.address_add);
        defaultTag = (ShapeTextView) view.findViewById(R.id.default_label);

        addressContent.setOnClickListener(this);
        addAddressView.setOnClickListener(this);
    }

    /**
     * 地址完整时显示地址信息，否则显示添加地址布局
     */
    public void setShippingInfo(ShippingInfo shippingInfo) {
        // If any id is 0 the info counts as incomplete, and the previously stored shippingInfo is
        // left unchanged.
        if (shippingInfo != null && shippingInfo.provinceId != 0 && shippingInfo.countyId != 0 && shippingInfo.cityId != 0) {
            this.addressMissing = false;
            this.shippingInfo = shippingInfo;
            addressContent.setVisibility(View.VISIBLE);
            addAddressView.setVisibility(View.GONE);
            nameText.setText(shippingInfo.name);
            phoneText.setText(shippingInfo.phone);
            // The parts are joined with no separators between them.
            addressText.setText(shippingInfo.province + shippingInfo.city + shippingInfo.county + shippingInfo.address);
            // The shipping-price tip is hidden when it is null or empty.
            if (TextUtils.isEmpty(shippingInfo.shippingPriceTip)) {
                shippingPriceText.setVisibility(GONE);
            } else {
                shippingPriceText.setText(shippingInfo.shippingPriceTip);
                shippingPriceText.setVisibility(VISIBLE);
            }
            if (shippingInfo.isDefault) {
                defaultTag.setVisibility(View.VISIBLE);
            } else {
                defaultTag.setVisibility(View.GONE);
            }

            // Name width is limited only after the phone text is set, because its measured width
            // depends on that text.
            adjustNameWidth();
        } else {
            this.addressMissing = true;
            addressContent.setVisibility(View.GONE);
            addAddressView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 根据电话号码的宽度限制姓名的最大宽度
     */
    private void adjustNameWidth() {
        // The name's max width is the screen width minus 80 dp minus the phone text width. With a
        // 1080 px screen, 240 px for 80 dp and a 300 px phone, it comes to 540 px.
        int phoneWidth = (int) phoneText.getPaint().measureText(phoneText.getText().toString());
        nameText.setMaxWidth(AppContext.mScreenWidth - ScreenUtils.dpToPx(80) - phoneWidth);
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        // The analytics agent records the click before it is handled.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.address_add:
                // Adding an address starts the editor with no existing info, the flag true and
                // request code 23; the cast throws if the context is not MyPayActivity.
                EditConsigneeActivity.start((MyPayActivity) getContext(), null, true, 23);
                break;
            case R.id.address_content:
                // Passes the currently shown info so the chooser can start from it; results return
                // under the same request code 23.
                MyConsigneeActivity.startForResult((MyPayActivity) getContext(), shippingInfo, 23);
                break;
            default:
                break;
        }
    }

    /**
     * 是否缺少地址
     */
    public boolean isAddressMissing() {
        return addressMissing;
    }

    public ShippingInfo getShippingInfo() {
        return shippingInfo;
    }
}
