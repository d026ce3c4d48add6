/*
 * Runs on the UI thread for CouponFetchCallback. It builds a new CouponDialog from the fragment's
 * coupons and coupon listener and stores it on the fragment without showing it; showCouponDialog
 * displays it later.
 */
package com.dralalio.app.android.ui.page.icy.home.select;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.CouponDialog;

class ShowCouponDialogTask implements Runnable {
    final CouponFetchCallback callback;

    ShowCouponDialogTask(CouponFetchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Each run replaces the fragment's previous dialog reference.
        callback.fragment.couponDialog = new CouponDialog(callback.fragment.activity, R.style.ShopkeeperCouponDialog);
        callback.fragment.couponDialog.showCoupons(callback.fragment.coupons);
        callback.fragment.couponDialog.setCouponListener(callback.fragment.createCouponListener());
    }
}
