/*
 * Redraws the cart list on the UI thread after CouponCallback has copied coupon data into the
 * items, unless the fragment is detached.
 */
package com.dralalio.app.android.ui.page.cart.fragment;

class CouponRefreshRunnable implements Runnable {

    final CouponCallback callback;

    CouponRefreshRunnable(CouponCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.fragment.getContext() != null) {
            callback.fragment.refreshAdapter();
        }
    }

}
