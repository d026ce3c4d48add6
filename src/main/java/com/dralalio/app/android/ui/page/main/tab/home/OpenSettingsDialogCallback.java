/*
 * Dialog button handler that closes the dialog and then opens the app's settings screen for the
 * activity held by its StoragePermissionCallback.
 */
package com.dralalio.app.android.ui.page.main.tab.home;

import android.support.v4.app.FragmentActivity;

import com.dralalio.app.android.service.NotificationChecker;
import com.dralalio.app.android.service.ServiceHandle;
import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;

final class OpenSettingsDialogCallback implements DialogClickListener {
    final StoragePermissionCallback owner;

    OpenSettingsDialogCallback(StoragePermissionCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(CYZSAlertDialog cyzsAlertDialog) {
        cyzsAlertDialog.dismiss();
        ServiceHandle serviceHandle = NotificationChecker.AppSettingsNavigator;
        FragmentActivity fragmentActivity = owner.activity;
        // The Kotlin check throws if the owner's activity is null.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(fragmentActivity, "activity");
        serviceHandle.openAppSettings(fragmentActivity);
    }
}
