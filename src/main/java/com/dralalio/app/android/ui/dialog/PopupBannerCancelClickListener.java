/*
 * Cancel handler for PopupBannerDialog: each click is reported to VdsAgent.onClick, then the
 * dialog's hide animation starts instead of an immediate dismiss.
 */
package com.dralalio.app.android.ui.dialog;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class PopupBannerCancelClickListener implements View.OnClickListener {
    final PopupBannerDialog dialog;

    PopupBannerCancelClickListener(PopupBannerDialog popupBannerDialog) {
        this.dialog = popupBannerDialog;
    }

    @Override
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        this.dialog.hideAnimation();
    }
}
