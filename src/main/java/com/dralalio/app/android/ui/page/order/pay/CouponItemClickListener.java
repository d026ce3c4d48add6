/*
 * Item-click handler for the platform discount list in MyPayActivity: it maps the clicked position
 * to a CYZSOrder$PlatformDiscount from the list given at construction, and the popup is closed
 * after every click.
 */
package com.dralalio.app.android.ui.page.order.pay;

import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.CYZSOrder;

import java.util.List;

import com.dralalio.app.android.bean.CYZSOrder$PlatformDiscount;
class CouponItemClickListener implements AdapterView.OnItemClickListener {
    final MyPayActivity activity;
    final List discounts;

    CouponItemClickListener(MyPayActivity activity, List discounts) {
        this.activity = activity;
        this.discounts = discounts;
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reports the click to the GrowingIO agent before any app logic runs.
        VdsAgent.onItemClick(this, parent, view, position, id);
        // The position indexes discounts directly, so the list must be in the adapter's order; the
        // raw List needs this cast.
        CYZSOrder$PlatformDiscount discount = (CYZSOrder$PlatformDiscount) discounts.get(position);
        // An unavailable discount, or re-picking the current coupon, only closes the popup.
        // submitOrder runs only for an available, different coupon.
        if (discount.isAvailable) {
            // equals is called on the current id, so platformCouponId must be non-null before any
            // coupon is picked.
            if (!activity.platformCouponId.equals(discount.couponId)) {
                activity.platformCouponId = discount.couponId;
                activity.submitOrder(activity.addressLayout.getShippingInfo(), false);
            }
        }
        activity.discountPopup.dismiss();
    }
}
