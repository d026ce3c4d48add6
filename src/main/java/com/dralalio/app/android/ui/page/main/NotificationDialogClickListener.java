package com.dralalio.app.android.ui.page.main;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * "Not now" button of the notification-permission dialog: fades the dialog out; its dismiss then
 * tells the listener, so the popup queue moves on.
 */
final class NotificationDialogClickListener implements View.OnClickListener {
    final NotificationPermissionDialog dialog;

    NotificationDialogClickListener(NotificationPermissionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        dialog.hideAnimation();
    }
}
