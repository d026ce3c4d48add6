// Small replacement for the PermissionUtil library class com.yxp.permission.util.lib.callback.PermissionResultAdapter.
package com.yxp.permission.util.lib.callback;

/** Callback with empty methods; override those needed. */
public abstract class PermissionResultAdapter implements PermissionResultCallBack {
    @Override
    public void onPermissionGranted() {
    }

    @Override
    public void onPermissionGranted(String... permissions) {
    }

    @Override
    public void onPermissionDenied(String... permissions) {
    }

    @Override
    public void onRationalShow(String... permissions) {
    }
}
