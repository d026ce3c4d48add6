/*
 * Applies a coupon picked in the discount popup. The tapped row's position indexes the coupon
 * list. An available coupon's couponId is stored in the activity's groupCouponMap under couponKey,
 * and the order is then resubmitted with the current shipping info.
 */
package com.dralalio.app.android.ui.page.order.pay;

import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.CYZSOrder;

import java.util.List;

import com.dralalio.app.android.bean.CYZSOrder$Discount;
class CouponSelectListener implements AdapterView.OnItemClickListener {

    final MyPayActivity activity;
    final List coupons;
    final String couponKey;

    CouponSelectListener(MyPayActivity activity, List coupons, String couponKey) {
        this.activity = activity;
        this.coupons = coupons;
        this.couponKey = couponKey;
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // The list must hold CYZSOrder$Discount items in the same order as the popup rows, or the
        // cast or index lookup fails.
        CYZSOrder$Discount selectedCoupon = (CYZSOrder$Discount) coupons.get(position);
        if (selectedCoupon.isAvailable) {
            activity.groupCouponMap.put(couponKey, selectedCoupon.couponId);
            activity.submitOrder(activity.addressLayout.getShippingInfo(), false);
        }
        // The popup closes on every tap, so picking an unavailable coupon only closes it.
        activity.discountPopup.dismiss();
    }
}
