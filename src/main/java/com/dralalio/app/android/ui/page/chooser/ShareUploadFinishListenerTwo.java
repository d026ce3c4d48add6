/*
 * Finish callback for the share that still runs after a failed upload; both action and cancel
 * finish the chooser reached through the upload callback.
 */
package com.dralalio.app.android.ui.page.chooser;

import com.dralalio.app.android.listener.ActionCallback;

class ShareUploadFinishListenerTwo implements ActionCallback {
    final ShareImageUploadCallback callback;

    ShareUploadFinishListenerTwo(ShareImageUploadCallback shareImageUploadCallback) {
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
