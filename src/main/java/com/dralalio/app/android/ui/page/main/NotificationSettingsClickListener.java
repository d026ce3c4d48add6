package com.dralalio.app.android.ui.page.main;

import android.view.View;

import com.dralalio.app.android.service.NotificationChecker;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * "Turn on" button of the notification-permission dialog: opens the app's system settings. The
 * dialog stays; its hosts close it once notifications are on (PopupDialogManager.refreshTabs,
 * PayResultActivity.onResume).
 */
final class NotificationSettingsClickListener implements View.OnClickListener {
    final NotificationPermissionDialog dialog;

    NotificationSettingsClickListener(NotificationPermissionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (dialog.getActivity() != null) {
            NotificationChecker.AppSettingsNavigator.openAppSettings(dialog.getActivity());
        }
    }
}
