/*
 * Creates an agent-pay order when the pay button is tapped, using the message typed on the current
 * pager page. Without a known order id it rebuilds the order from the launching intent's extras;
 * otherwise it requests agent pay for that existing order, and either request reports to a
 * callback built with this listener's index.
 */
package com.dralalio.app.android.ui.page.order.pay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.bean.ShippingInfo;
import com.dralalio.app.android.listener.DebouncedClickListener;

import java.util.ArrayList;
import java.util.HashMap;

class PayClickListener extends DebouncedClickListener {

    final PayForAnotherActivity activity;
    final int index;

    PayClickListener(PayForAnotherActivity activity, int index) {
        super();
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onDebouncedClick(View v) {
        //生成代付订单
        PayPagerAdapter adapter = (PayPagerAdapter) activity.viewPager.getAdapter();
        // getInputText receives the visible page position and the current option's type.
        activity.inputText = adapter.getInputText(activity.viewPager.getCurrentItem(), activity.currentAgentPay.type);
        if (TextUtils.isEmpty(activity.orderId)) {
            //由订单跳转过来的情况创建订单
            Bundle bundle = activity.getIntent().getExtras();
            ArrayList goodsInfos = bundle.getParcelableArrayList("goods");
            ArrayList orderMessages = bundle.getParcelableArrayList("orderMessages");
            int paymentType = bundle.getInt("paymentType");
            ShippingInfo shippingInfo = bundle.getParcelable("shippingInfo");
            HashMap shopCoupons = (HashMap) bundle.getSerializable("shopCoupons");
            String platformCouponId = bundle.getString("platformCouponId");
            activity.orderController.createAgentPayOrder("", goodsInfos, orderMessages, paymentType, shippingInfo, shopCoupons,
                    platformCouponId, activity.inputText,
                    activity.currentAgentPay.copyWriterId, activity.createPayCallback(index));
        } else {
            //已知订单ID的情况下创建代付订单
            activity.orderController.createAgentPayForOrder(activity.orderId, 64, activity.inputText, activity.currentAgentPay.copyWriterId, activity.createPayCallback(index));
        }
    }
}
