/*
 * Handles a click on the permission-denied dialog from CameraPermissionCallback: it dismisses the
 * dialog and opens the app's system settings page, using the host activity as the context.
 */
package com.dralalio.app.android.ui.page.chat.detail;

import android.content.Context;

import com.dralalio.app.android.service.NotificationChecker;
import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;

class SettingsDialogListener implements DialogClickListener{

    CameraPermissionCallback callerPermission;

    SettingsDialogListener(CameraPermissionCallback callerPermission){
        this.callerPermission = callerPermission;
    }

    @Override
    public void onClick(CYZSAlertDialog dialog) {
        dialog.dismiss();
        NotificationChecker.AppSettingsNavigator.openAppSettings((Context) callerPermission.hostActivity);
    }
}
