/*
 * Applies a parsed coupon list to the fragment's owner layout. CouponCallback posts it to the UI
 * thread.
 */
package com.dralalio.app.android.ui.page.goods.detail;

import java.util.ArrayList;

class CouponListUpdater implements Runnable {
    final CouponCallback parent;

    private final ArrayList coupons;

    CouponListUpdater(CouponCallback parent, ArrayList coupons) {
        this.parent = parent;
        this.coupons = coupons;
    }

    @Override
    public void run() {
        parent.fragment.ownerLay.setCoupons(coupons);
    }
}
