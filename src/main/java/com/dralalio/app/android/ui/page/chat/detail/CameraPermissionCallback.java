/*
 * Turns the permission library's result into a camera capture: a grant launches the system camera
 * aimed at a FileProvider URI for boardActivity.photoPath, a denial shows a dialog that leads to
 * the app settings through SettingsDialogListener, and a rationale request shows a toast.
 * hostActivity supplies the context and strings, while boardActivity owns the photo path and
 * receives the result.
 */
package com.dralalio.app.android.ui.page.chat.detail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.yxp.permission.util.lib.callback.PermissionResultAdapter;

import java.io.File;

class CameraPermissionCallback  extends PermissionResultAdapter {
    Activity hostActivity;
    MessageBoardActivity boardActivity;

    CameraPermissionCallback(MessageBoardActivity boardActivity,Activity activity){
        this.boardActivity = boardActivity;
        hostActivity = activity;
    }

    /**
     * 有该权限
     */
    @Override
    public void onPermissionGranted() {
        Intent localIntent2 = new Intent("android.media.action.IMAGE_CAPTURE");
        File file = new File(boardActivity.photoPath);
        // FileProvider.getUriForFile throws IllegalArgumentException unless the authority names a
        // configured provider whose paths cover this file.
        Uri uri = FileProvider.getUriForFile(hostActivity.getApplicationContext(),
                "com.dralalio.app.android.fileProvider", file);
        localIntent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        localIntent2.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Started from boardActivity rather than hostActivity, so boardActivity's onActivityResult
        // receives the capture under request code 1.
        boardActivity.startActivityForResult(localIntent2, 0x1);
        LogUtil.debug("拍照图片--> doChooseImageFromCamera startActivityForResult ");
    }

    @Override
    public void onPermissionDenied(String... deniedPermissions) {
        super.onPermissionDenied(deniedPermissions);
        ImageLoadUtils.createDialogText(hostActivity, "", hostActivity.getString(R.string.has_denied), hostActivity.getString(R.string.go_to_setting), hostActivity.getString(R.string.cancel)
                , null, new SettingsDialogListener(this));

    }

    @Override
    public void onRationalShow(String... permissions) {
        super.onRationalShow(permissions);
        ImageLoadUtils.showToast(hostActivity.getString(R.string.not_has_this_permission));
    }

}
