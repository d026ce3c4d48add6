/*
 * Close handler for PopupBannerDialog with the same steps as the cancel handler: report the click
 * to VdsAgent.onClick, then start the hide animation.
 */
package com.dralalio.app.android.ui.dialog;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class PopupBannerCloseClickListener implements View.OnClickListener {
    final PopupBannerDialog dialog;

    PopupBannerCloseClickListener(PopupBannerDialog popupBannerDialog) {
        this.dialog = popupBannerDialog;
    }

    @Override
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        this.dialog.hideAnimation();
    }
}
