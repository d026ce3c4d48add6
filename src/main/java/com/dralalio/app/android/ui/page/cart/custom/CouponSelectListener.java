/*
 * Passes coupon use from the item's coupon widget on to the item's selectListener; status changes
 * are ignored.
 */
package com.dralalio.app.android.ui.page.cart.custom;

import com.dralalio.app.android.bean.Coupon;
import com.dralalio.app.android.widget.CouponListener;

/**
 * Listener for coupon select events.
 */
class CouponSelectListener implements CouponListener {
    final CartSkuUserItemView itemView;

    CouponSelectListener(CartSkuUserItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onCouponUsed(Coupon coupon) {
        // With no listener set, a used coupon has no effect here.
        if (itemView.selectListener != null) {
            itemView.selectListener.onCouponUsed(coupon);
        }
    }

    @Override
    public void onStatusChanged(Coupon coupon) {
        // Do nothing
    }
}
