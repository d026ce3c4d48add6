/*
 * Finish callback for the share that goes ahead after an upload network error; action and cancel
 * both finish the chooser reached through the upload callback.
 */
package com.dralalio.app.android.ui.page.chooser;

import com.dralalio.app.android.listener.ActionCallback;

class ShareUploadFinishListenerThree implements ActionCallback {
    final ShareImageUploadCallback callback;

    ShareUploadFinishListenerThree(ShareImageUploadCallback shareImageUploadCallback) {
        this.callback = shareImageUploadCallback;
    }

    @Override
    public void onAction() {
        this.callback.chooser.finish();
    }

    @Override
    public void onCancel() {
        this.callback.chooser.finish();
    }
}
