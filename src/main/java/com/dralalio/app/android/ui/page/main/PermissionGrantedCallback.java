/*
 * Permission callback that calls AppContext.getDeviceId when the permission is granted, ignoring
 * the returned value.
 */
package com.dralalio.app.android.ui.page.main;

import com.dralalio.app.android.AppContext;
import com.yxp.permission.util.lib.callback.PermissionResultAdapter;

class PermissionGrantedCallback extends PermissionResultAdapter {
    final MainActivity mainActivity;

    PermissionGrantedCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onPermissionGranted() {
        AppContext.getDeviceId();
    }
}
