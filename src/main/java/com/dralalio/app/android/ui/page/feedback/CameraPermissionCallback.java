/*
 * Runs the camera step of the feedback image flow once the permission result arrives. When
 * granted, it starts the system camera so it writes the photo to the activity's photoPath. When
 * denied, it shows a dialog whose confirm action opens the app settings. When a rationale is due,
 * it shows a toast.
 */
package com.dralalio.app.android.ui.page.feedback;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.yxp.permission.util.lib.callback.PermissionResultAdapter;

import java.io.File;

class CameraPermissionCallback extends PermissionResultAdapter {
    final FeedbackListActivity listActivity;
    final Activity activity;

    CameraPermissionCallback(FeedbackListActivity activity, Activity activity1) {
        this.listActivity = activity;
        this.activity = activity1;
    }

    @Override
    public void onPermissionGranted() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // photoPath must already hold the target file path before the permission is granted, or
        // the File has nothing to point at.
        File file = new File(listActivity.photoPath);
        // The camera app cannot write to a plain file path, so the file is passed as a content
        // URI. The authority string must match the FileProvider declared for the app.
        Uri fileUri = FileProvider.getUriForFile(activity.getApplicationContext(),
                "com.dralalio.app.android.fileProvider", file);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        // The photo result returns to the feedback list activity's onActivityResult with request
        // code 1.
        listActivity.startActivityForResult(intent, 1);
        LogUtil.debug("拍照图片--> doChooseImageFromCamera startActivityForResult ");
    }

    @Override
    public void onPermissionDenied(String... permissions) {
        super.onPermissionDenied(permissions);
        // SettingsDialogListener receives this callback so its confirm button can reach the
        // activity and open the app settings.
        ImageLoadUtils.createDialogText(activity, "", activity.getString(2131231608)
                , activity.getString(2131230966), activity.getString(2131231064), null
                , new SettingsDialogListener(this));
    }

    @Override
    public void onRationalShow(String... permissions) {
        super.onRationalShow(permissions);
        ImageLoadUtils.showToast(activity.getString(2131231611));
    }
}
