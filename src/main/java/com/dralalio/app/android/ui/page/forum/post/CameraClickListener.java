/*
 * Handles the camera tile by first probing that a camera can be opened, then starting a capture
 * only while fewer than maxSelectSize images are picked.
 */
package com.dralalio.app.android.ui.page.forum.post;

import android.hardware.Camera;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.scanner.CameraUtils;

class CameraClickListener extends DebouncedClickListener {

    final MultiImageChooser chooser;

    CameraClickListener(MultiImageChooser multiImageChooser) {
        chooser = multiImageChooser;
    }

    @Override
    public void onDebouncedClick(View v) {
        // A null camera is taken as blocked access, so a one-button dialog asks the user to grant
        // camera access in settings.
        Camera camera = CameraUtils.getCamera();
        if (camera == null) {
            String title = "相机访问权限被关闭，请进入手机设置或第三方安全软件，授权穿衣助手访问相机";

            DialogClickListener dismissListener = new DismissDialogListener(this);
            ImageLoadUtils.createDialogText(chooser, null, title, null, "确定", null, dismissListener);
            return;
        }

        //检查相机是否可以打开
        camera.release();

        // The probe camera has already been released at this point. Example: with maxSelectSize 9
        // and 9 items selected, a toast is shown instead of taking a photo.
        if (chooser.selectedItems.size() < chooser.maxSelectSize) {
            chooser.takePhoto();
        } else {
            ImageLoadUtils.showToast("最多选择" + chooser.maxSelectSize + "张图片~");
        }
    }
}
