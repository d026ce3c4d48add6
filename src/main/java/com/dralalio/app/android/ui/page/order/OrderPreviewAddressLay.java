/*
 * Shows the shipping address row on the order preview. It displays either the filled address view
 * or an empty placeholder, depending on what setShippingInfo receives, and records which one
 * through addressEmpty. Tapping the filled view opens the address list, and tapping the
 * placeholder opens the add-address screen. Both are started for result 23 from the hosting
 * MyPayActivity.
 */
package com.dralalio.app.android.ui.page.order;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.ShippingInfo;
import com.dralalio.app.android.ui.activity.EditConsigneeActivity;
import com.dralalio.app.android.ui.activity.MyConsigneeActivity;
import com.dralalio.common.util.ScreenUtils;

/**
 * 支付界面配送地址栏
 */
public class OrderPreviewAddressLay extends RelativeLayout implements View.OnClickListener {

    /**
     * 姓名
     */
    private TextView nameView;
    /**
     * 号码
     */
    private TextView phoneView;
    /**
     * 收货地址
     */
    private TextView consigneeView;
    /**
     * 邮费文案
     */
    private TextView shippingView;
    /**
     * 地址拥有布局
     */
    private View addressLay;

    /**
     * 没有收货地址的布局
     */
    private View addressEmptyLay;

    /**
     * 收获地址
     */
    private ShippingInfo shippingInfo;

    /**
     * Stays false until setShippingInfo marks the address as missing.
     */
    private boolean addressEmpty;

    public OrderPreviewAddressLay(Context context) {
        super(context);
        initViews();
    }


    public OrderPreviewAddressLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public OrderPreviewAddressLay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * 初始化view
     */
    private void initViews() {
        // Inflated straight into this layout, so the found views are its own children; each
        // constructor calls this method.
        View rootLay = LayoutInflater.from(getContext()).inflate(R.layout.pay_address_lay, this);
        nameView = (TextView) rootLay.findViewById(R.id.pay_lay_name);
        phoneView = (TextView) rootLay.findViewById(R.id.pay_lay_phone);
        consigneeView = (TextView) rootLay.findViewById(R.id.pay_lay_consignee);
        shippingView = (TextView) rootLay.findViewById(R.id.pay_lay_shipping);

        addressLay = rootLay.findViewById(R.id.address_lay);
        addressEmptyLay = rootLay.findViewById(R.id.address_empty_lay);

        addressLay.setOnClickListener(this);
        addressEmptyLay.setOnClickListener(this);
    }

    /**
     * 设置地址信息
     */
    public void setShippingInfo(ShippingInfo shippingInfo) {
        // A null address, or a zero province, county or city id, counts as no address. In that
        // case the stored shippingInfo is not cleared, so getShippingInfo still returns the last
        // valid one.
        if (shippingInfo == null
                || shippingInfo.provinceId == 0
                || shippingInfo.countyId == 0
                || shippingInfo.cityId == 0) {
            addressEmpty = true;
            addressLay.setVisibility(View.GONE);
            addressEmptyLay.setVisibility(View.VISIBLE);
        } else {
            addressEmpty = false;
            this.shippingInfo = shippingInfo;
            addressLay.setVisibility(View.VISIBLE);
            addressEmptyLay.setVisibility(View.GONE);
            nameView.setText(shippingInfo.name);
            phoneView.setText(shippingInfo.phone);
            // The four parts are joined with no separator between them.
            consigneeView.setText(shippingInfo.province
                    + shippingInfo.city
                    + shippingInfo.county
                    + shippingInfo.address);

            // The shipping fee line is hidden when the tip is null or empty.
            if (TextUtils.isEmpty(shippingInfo.shippingPriceTip)) {
                shippingView.setVisibility(GONE);
            } else {
                shippingView.setText(shippingInfo.shippingPriceTip);
                shippingView.setVisibility(VISIBLE);
            }

            // Must run after the phone text is set, because the limit is measured from that text.
            updateNameMaxWidth();
        }

    }

    /**
     * 根据号码的宽度限制姓名的最大宽度
     */
    private void updateNameMaxWidth() {
        // Max name width is the screen width minus 80dp minus the measured phone text. Example:
        // 1080px screen at density 3 with a 300px phone gives 1080 - 240 - 300 = 540px.
        int phoneWidth = (int) phoneView.getPaint().measureText(
                phoneView.getText().toString());
        nameView.setMaxWidth(AppContext.getScreenWidth()
                - ScreenUtils.dpToPx(80.0F)
                - phoneWidth);
    }

    @Override
    public void onClick(View v) {
        // The cast needs the view's context to be a MyPayActivity; any other host throws a
        // ClassCastException. Both screens report back under request code 23.
        switch (v.getId()) {
            case R.id.address_lay://地址管理
                // Passes the last valid address, which is null if none was ever set.
                MyConsigneeActivity.startForResult((MyPayActivity) getContext(), shippingInfo, 23);
                break;
            case R.id.address_empty_lay://增加收货地址
                EditConsigneeActivity.startForResult((MyPayActivity) getContext(), null, true, 23);
                break;
            default:
                break;
        }
    }

    /**
     * 是否有收货地址
     */
    public boolean isAddressEmpty() {
        return addressEmpty;
    }

    /**
     * 获取收货地址
     */
    public ShippingInfo getShippingInfo() {
        return shippingInfo;
    }
}
