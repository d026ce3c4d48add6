/*
 * Result callback for a storage permission request. Granting it refreshes the app's directories.
 * Denial shows a dialog whose button opens the app settings through OpenSettingsDialogCallback. A
 * rationale request shows a toast.
 */
package com.dralalio.app.android.ui.page.main.tab.home;

import android.support.v4.app.FragmentActivity;

import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.yxp.permission.util.lib.callback.PermissionResultAdapter;

import java.util.Arrays;

public final class StoragePermissionCallback extends PermissionResultAdapter {
    final FragmentActivity activity;

    StoragePermissionCallback(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        AppSettings.refreshDirs();
    }

    @Override
    public void onPermissionDenied(String... permissions) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        // The parent handler gets a copy of the permissions array before the dialog is shown.
        super.onPermissionDenied(Arrays.copyOf(permissions, permissions.length));
        // The dialog texts come from string resources, and the last argument is the click handler
        // that opens the settings screen.
        ImageLoadUtils.createDialogText(activity,
                "",
                activity.getString(2131231609),
                activity.getString(2131230966),
                activity.getString(2131231064),
                null,
                new OpenSettingsDialogCallback(this));
    }

    @Override
    public void onRationalShow(String... permissions) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        super.onRationalShow(Arrays.copyOf(permissions, permissions.length));
        ImageLoadUtils.showToast(activity.getString(2131231611));
    }
}
