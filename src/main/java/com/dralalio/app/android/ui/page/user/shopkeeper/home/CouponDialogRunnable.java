/*
 * Creates the coupon dialog for the activity's coupons list, stores it in the activity's dialog
 * field, shows the coupons and attaches the listener returned by createCouponCallback.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.CouponDialog;

class CouponDialogRunnable implements Runnable {
    final CouponCallback callback;

    CouponDialogRunnable(CouponCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.dialog = new CouponDialog(callback.activity, R.style.dialog_theme);
        callback.activity.dialog.showCoupons(callback.activity.coupons);

        callback.activity.dialog.setListener(callback.activity.createCouponCallback());
    }
}
