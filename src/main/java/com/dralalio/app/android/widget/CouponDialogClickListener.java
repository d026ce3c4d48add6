package com.dralalio.app.android.widget;

import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.Coupon;

class CouponDialogClickListener implements View.OnClickListener {
    final CouponDialog dialog;
    final Coupon coupon;
    final TextView statusView;

    CouponDialogClickListener(CouponDialog dialog, Coupon coupon, TextView statusView) {
        this.dialog = dialog;
        this.coupon = coupon;
        this.statusView = statusView;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Claims the coupon by definitionId. The dialog's couponController must already be set by
        // showCoupons. CouponDialogCallback applies the result.
        this.dialog.couponController.loadCoupon(this.coupon.definitionId, new CouponDialogCallback(this));
    }
}
