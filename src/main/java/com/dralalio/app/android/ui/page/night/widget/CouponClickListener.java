/*
 * Handles a tap on one coupon row. The tap is first reported to the analytics agent. Only then is
 * a claim requested, and only when the coupon's status is 1. The result goes to a callback that
 * keeps this listener and the tapped view.
 */
package com.dralalio.app.android.ui.page.night.widget;

import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.Coupon;
import com.dralalio.app.android.controller.CouponController;

class CouponClickListener implements View.OnClickListener {
    final NightMarketCouponLay lay;
    final Coupon coupon;
    final TextView statusView;

    CouponClickListener(NightMarketCouponLay lay, Coupon coupon, TextView couponStatus) {
        this.lay = lay;
        this.coupon = coupon;
        this.statusView = couponStatus;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Any other status ignores the tap, so rows showing claimed or sold-out states send no
        // request.
        if (coupon.status == 1) {
            CouponController.getInstance(AppContext.baseContext).loadCoupon(coupon.definitionId, new CouponRequestCallback(this, v));
        }
    }

}
