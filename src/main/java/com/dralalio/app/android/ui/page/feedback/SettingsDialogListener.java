/*
 * Handles the confirm button of the camera-permission denial dialog. It dismisses the dialog, then
 * opens this app's system settings page through the parent callback's activity.
 */
package com.dralalio.app.android.ui.page.feedback;

import android.content.Context;

import com.dralalio.app.android.service.NotificationChecker;
import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;

class SettingsDialogListener implements DialogClickListener {
    final CameraPermissionCallback parent;

    SettingsDialogListener(CameraPermissionCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(CYZSAlertDialog dialog) {
        dialog.dismiss();
        NotificationChecker.AppSettingsNavigator.openAppSettings((Context) parent.activity);
    }
}
