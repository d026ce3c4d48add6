/*
 * Handles a debounced click that moves from this activity to the main screen. First, if the
 * activity's check box is ticked and the package is not installed, it installs or downloads an
 * external app.
 */
package com.dralalio.app.android.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.service.CYZSService;
import com.dralalio.app.android.ui.page.main.MainActivity;
import com.dralalio.app.android.utils.PackageUtils;

class ExternalAppClickListener extends DebouncedClickListener {
    final AppBundleActivity activity;
    final String packageName;
    final String appId;
    final String appUrl;

    ExternalAppClickListener(AppBundleActivity activity, String packageName, String appId, String appUrl) {
        this.activity = activity;
        this.packageName = packageName;
        this.appId = appId;
        this.appUrl = appUrl;
    }

    @Override
    public void onDebouncedClick(View view) {
        if (activity.checkBox.isChecked() && !PackageUtils.isAppInstalled(activity, packageName)) {
            // The apk key is "external_app_" plus the app id, so id "7" gives "external_app_7". A
            // non-empty path is installed directly. An empty or null path starts a download of
            // appUrl under the same key.
            String identifier = "external_app_" + appId;
            String path = activity.getApkPath(identifier);
            if (!TextUtils.isEmpty(path)) {
                CYZSService.installApk(activity, path);
            } else {
                CYZSService.startApkDownload(activity, appUrl, identifier, true);
            }
        }
        // This runs whether or not the app branch ran, so every click ends on the main activity
        // and this one is finished.
        MainActivity.startWithFade(activity);
        activity.finish();
    }
}
