/*
 * Confirm handler for the permission-denied dialog. It dismisses the dialog and opens the app's
 * settings screen, using the activity held by the LocationPermissionCallback that created it.
 */
package com.dralalio.app.android.ui.page.user.consignee;

import com.dralalio.app.android.service.NotificationChecker;
import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;

class PermissionDialogCallback implements DialogClickListener {

    final LocationPermissionCallback permissionCallback;

    PermissionDialogCallback(LocationPermissionCallback permissionCallback2) {
        permissionCallback = permissionCallback2;
    }

    @Override
    public void onClick(CYZSAlertDialog dialog) {
        dialog.dismiss();
        NotificationChecker.AppSettingsNavigator.openAppSettings(permissionCallback.activity);
    }
}
