/*
 * Close handler for NewGiftCouponDialog: each click is first reported through VdsAgent.onClick,
 * then the dialog's hide animation starts instead of an immediate dismiss.
 */
package com.dralalio.app.android.ui.dialog;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class CouponCloseClickListener implements View.OnClickListener {
    final NewGiftCouponDialog dialog;

    CouponCloseClickListener(NewGiftCouponDialog newGiftCouponDialog) {
        this.dialog = newGiftCouponDialog;
    }

    @Override
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        this.dialog.hideAnimation();
    }
}
