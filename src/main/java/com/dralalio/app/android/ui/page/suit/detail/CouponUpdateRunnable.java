/*
 * Runs on the UI thread to bind the fragment's refreshed coupons into the view held by the parent
 * CouponCallback.
 */
package com.dralalio.app.android.ui.page.suit.detail;

class CouponUpdateRunnable implements Runnable {

    final CouponCallback parent;

    CouponUpdateRunnable(CouponCallback couponCallback) {
	parent = couponCallback;
    }

    @Override
    public void run() {
	parent.fragment.bindCoupons(parent.view);
    }
}
