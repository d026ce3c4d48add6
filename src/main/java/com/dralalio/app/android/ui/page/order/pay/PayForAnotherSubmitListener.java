/*
 * Submits a pay-for-another request on a debounced click. It reads the message on the current
 * pager page. It then either creates the order from checkout data in the launching Intent's extras
 * or, once the activity holds an orderId, asks for agent payment of that order. Both paths reply
 * to createPayCallback(position).
 */
package com.dralalio.app.android.ui.page.order.pay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.bean.ShippingInfo;
import com.dralalio.app.android.listener.DebouncedClickListener;

import java.util.ArrayList;
import java.util.HashMap;

class PayForAnotherSubmitListener extends DebouncedClickListener {

    final PayForAnotherActivity activity;
    final int position;

    PayForAnotherSubmitListener(PayForAnotherActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View view) {
        AgentPagerAdapter adapter = (AgentPagerAdapter) activity.viewPager.getAdapter();
        // agentPay.type picks the input field, e.g. 2 reads code_input; any type other than 1 or 2
        // gives an empty message.
        activity.pendingMessage = adapter.getInputText(activity.viewPager.getCurrentItem(), activity.agentPay.type);

        if (TextUtils.isEmpty(activity.orderId)) {
            // The launching Intent must carry these extras; getExtras() returns null when it has
            // none.
            Bundle extras = activity.getIntent().getExtras();
            ArrayList goods = extras.getParcelableArrayList("goods");
            ArrayList orderMessages = extras.getParcelableArrayList("orderMessages");
            int paymentType = extras.getInt("paymentType");
            ShippingInfo shippingInfo = extras.getParcelable("shippingInfo");
            HashMap shopCoupons = (HashMap)
                    extras.getSerializable("shopCoupons");
            String platformCouponId = extras.getString("platformCouponId");
            activity.payController.payOrder("", goods, orderMessages, paymentType,
                    shippingInfo, shopCoupons, platformCouponId, activity.pendingMessage,
                    activity.agentPay.copyWriterId, activity
                            .createPayCallback(position));
        } else {
            // For an existing order, the message and copyWriterId are sent along with the order
            // id.
            activity.payController.payOrderAgent(activity.orderId, 64, activity.pendingMessage, activity
                    .agentPay.copyWriterId, activity.createPayCallback(
                    position));
        }
    }
}
