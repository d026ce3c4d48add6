/*
 * Builds the coupon dialog on the UI thread and stores it in the fragment's couponDialog field,
 * where showCouponDialog later finds it. The dialog is filled with the fragment's coupons and gets
 * the fragment's coupon listener.
 */
package com.dralalio.app.android.ui.page.icy.home.select;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.CouponDialog;

class CouponDialogTask implements Runnable{
    final CouponListCallback callback;

    CouponDialogTask(CouponListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.couponDialog = new CouponDialog(callback.fragment.activity, R.style.dialog);
        callback.fragment.couponDialog.showCoupons(callback.fragment.coupons);
        callback.fragment.couponDialog.setListener(callback.fragment.createCouponListener());
    }
}
