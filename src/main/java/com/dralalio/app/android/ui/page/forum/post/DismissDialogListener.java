/*
 * Closes the camera access dialog opened by CameraClickListener when its single button is pressed;
 * the stored listener is kept but not read here.
 */
package com.dralalio.app.android.ui.page.forum.post;

import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;

class DismissDialogListener implements DialogClickListener {
    final CameraClickListener cameraClickListener;

    DismissDialogListener(CameraClickListener cameraClickListener) {
        this.cameraClickListener = cameraClickListener;
    }

    @Override
    public void onClick(CYZSAlertDialog dialog) {
        dialog.dismiss();
    }
}
