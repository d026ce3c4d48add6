/*
 * Reacts to the fine-location permission request from EditConsigneeActivity. On grant it refreshes
 * the app directories and starts geocoding. On denial it shows a dialog whose confirm button opens
 * the app settings through PermissionDialogCallback. When a rationale is due, it shows a tip
 * toast.
 */
package com.dralalio.app.android.ui.page.user.consignee;

import android.app.Activity;

import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.yxp.permission.util.lib.callback.PermissionResultAdapter;

class LocationPermissionCallback extends PermissionResultAdapter {

    final EditConsigneeActivity consigneeActivity;
    /**
     * Used for dialogs and strings, and read by PermissionDialogCallback; EditConsigneeActivity
     * passes itself for both fields.
     */
    final Activity activity;

    LocationPermissionCallback(EditConsigneeActivity consigneeActivity, Activity activity) {
        this.consigneeActivity = consigneeActivity;
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        AppSettings.refreshDirs();
        consigneeActivity.geocodeLocation();
    }

    @Override
    public void onPermissionDenied(String... permissions) {
        super.onPermissionDenied(permissions);
        ImageLoadUtils.createDialogText(activity, "", activity.getString(R.string.dialog_needPermission), activity.getString(R.string.dialog_isOk), activity.getString(R.string.dialog_cancel), null, new PermissionDialogCallback(this));
    }

    @Override
    public void onRationalShow(String... permissions) {
        super.onRationalShow(permissions);
        ImageLoadUtils.showToast(activity.getString(R.string.permission_rationalTips));
    }
}
