/*
 * Reacts to the result of a camera permission request for the chooser. When access is granted, it
 * launches the system capture screen, which writes to chooser.cameraPath. When access is denied,
 * it shows a dialog offering app settings, and in the rationale case it only shows a toast.
 */
package com.dralalio.app.android.ui.page.forum.post;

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

class CameraPermissionCallback extends PermissionResultAdapter {

    final MultiImageChooser chooser;
    final Activity activity;

    CameraPermissionCallback(MultiImageChooser multiImageChooser, Activity activity) {
        chooser = multiImageChooser;
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file is exposed as a content URI through FileProvider with this authority;
        // getUriForFile throws if no provider with a matching authority is declared.
        Uri imageUri = FileProvider.getUriForFile(activity.getApplicationContext(), "com.dralalio.app.android.fileProvider", new File(chooser.cameraPath));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Request code 1 marks this capture when its result comes back to the chooser.
        chooser.startActivityForResult(intent, 1);
        LogUtil.debug("拍照图片-->" + " doChooseImageFromCamera " + "startActivityForResult ");
    }

    @Override
    public void onPermissionDenied(String... permissions) {
        super.onPermissionDenied(permissions);
        // The confirm label leads through PermissionDialogConfirmListener to the app's settings
        // page, and the cancel label gets no listener.
        ImageLoadUtils.createDialogText(activity, "", activity.getString(R.string.permission_camera_never_ask_message),
                activity.getString(R.string.setting), activity.getString(R.string.cancel), null, new PermissionDialogConfirmListener(this));
    }

    @Override
    public void onRationalShow(String... permissions) {
        super.onRationalShow(permissions);
        ImageLoadUtils.showToast(activity.getString(R.string.permission_camera_denied_message));
    }
}
