package com.dralalio.app.android.ui.page.chooser;

import android.content.Context;

import com.dralalio.app.android.service.NotificationChecker;
import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;

/**
 * Confirm button of the camera-permission dialog. It dismisses the dialog first, then calls
 * AppSettingsNavigator.openAppSettings with the callback's activity so the user can grant the camera
 * permission.
 */
class CloseAlertListener implements DialogClickListener {

    final CameraPermissionCallback callback;

    CloseAlertListener(CameraPermissionCallback cameraPermissionCallback) {
        callback = cameraPermissionCallback;
    }

    @Override
    public void onClick(CYZSAlertDialog dialog) {
        dialog.dismiss();
        NotificationChecker.AppSettingsNavigator.openAppSettings((Context) callback.activity);
    }
}
