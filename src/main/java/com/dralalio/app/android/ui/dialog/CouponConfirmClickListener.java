/*
 * Confirm handler for NewGiftCouponDialog: after reporting the click to VdsAgent, it opens the
 * dialog's link through DeepLinkRouter and then starts the hide animation.
 */
package com.dralalio.app.android.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.utils.DeepLinkRouter;

final class CouponConfirmClickListener implements View.OnClickListener {
    final NewGiftCouponDialog dialog;

    CouponConfirmClickListener(NewGiftCouponDialog newGiftCouponDialog) {
        this.dialog = newGiftCouponDialog;
    }

    @Override
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        // A null or empty link falls back to a fixed in-app URI, so openUri is called on both
        // paths before the dialog hides.
        if (!TextUtils.isEmpty(this.dialog.link)) {
            DeepLinkRouter.openUri(this.dialog.link, this.dialog.getContext(), true);
        } else {
            DeepLinkRouter.openUri("cyzs://secondtab", this.dialog.getContext(), true);
        }
        this.dialog.hideAnimation();
    }
}
