/*
 * Handles the outcome of a camera permission request made for AddPhotoChooser. On grant it starts
 * the system camera, which writes to chooser.cameraFilePath. On denial it shows a dialog whose
 * confirm button, through CloseAlertListener, opens the app settings. On a rationale callback it
 * shows a toast.
 */
package com.dralalio.app.android.ui.page.chooser;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.yxp.permission.util.lib.callback.PermissionResultAdapter;

import java.io.File;

class CameraPermissionCallback extends PermissionResultAdapter {

    final AddPhotoChooser chooser;
    final Activity activity;

    CameraPermissionCallback(AddPhotoChooser addPhotoChooser, Activity activity) {
        chooser = addPhotoChooser;
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = new File(chooser.cameraFilePath);
        // The file is exposed through FileProvider under this authority. getUriForFile throws
        // IllegalArgumentException when the path lies outside the provider's configured paths.
        Uri uri = FileProvider.getUriForFile(activity.getApplicationContext(),
                "com.dralalio.app.android.fileProvider", file);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // "output" is the value of MediaStore.EXTRA_OUTPUT, so the camera saves the photo at this
        // URI. The result returns to chooser with request code 1.
        intent.putExtra("output", uri);
        chooser.startActivityForResult(intent, 1);
    }

    @Override
    public void onPermissionDenied(String... strings) {
        super.onPermissionDenied(strings);
        ImageLoadUtils.createDialogText(activity,
                "",
                activity.getString(R.string.lack_permission_camera),
                activity.getString(R.string.lack_permission_cancel),
                activity.getString(R.string.lack_permission_confirm),
                null,
                new CloseAlertListener(this));
    }

    @Override
    public void onRationalShow(String... strings) {
        super.onRationalShow(strings);
        ImageLoadUtils.showToast(chooser.getString(R.string.lack_permission_camera_toast));
    }
}
