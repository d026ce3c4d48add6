// Small replacement for the PermissionUtil library interface
// com.yxp.permission.util.lib.callback.PermissionResultCallBack.
package com.yxp.permission.util.lib.callback;

/** Result of a runtime permission request. */
public interface PermissionResultCallBack {
    /** All asked permissions are granted. */
    void onPermissionGranted();

    /** Some permissions are granted (called with those) while others are not. */
    void onPermissionGranted(String... permissions);

    /** These permissions were refused (and the system will not explain them again). */
    void onPermissionDenied(String... permissions);

    /** These permissions were refused but may be explained to the user and asked again. */
    void onRationalShow(String... permissions);
}
