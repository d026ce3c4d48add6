/*
 * Confirm handler for the camera denial dialog: it closes the dialog and opens the system settings
 * page for the app, using the activity held by the CameraPermissionCallback that created it.
 */
package com.dralalio.app.android.ui.page.forum.post;

import com.dralalio.app.android.service.NotificationChecker;
import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;

class PermissionDialogConfirmListener implements DialogClickListener {
    final CameraPermissionCallback cameraPermissionCallback;

    PermissionDialogConfirmListener(CameraPermissionCallback cameraPermissionCallback) {
        this.cameraPermissionCallback = cameraPermissionCallback;
    }

    @Override
    public void onClick(CYZSAlertDialog dialog) {
        dialog.dismiss();
        NotificationChecker.AppSettingsNavigator.openAppSettings(cameraPermissionCallback.activity);
    }
}
