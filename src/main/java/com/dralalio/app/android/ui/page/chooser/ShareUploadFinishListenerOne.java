/*
 * Finish callback for the share made after a successful upload; it reaches the chooser through the
 * runnable and its upload callback and finishes it on action or cancel.
 */
package com.dralalio.app.android.ui.page.chooser;

import com.dralalio.app.android.listener.ActionCallback;

class ShareUploadFinishListenerOne implements ActionCallback {
    final ShareUploadRunnable runnable;

    ShareUploadFinishListenerOne(ShareUploadRunnable shareUploadRunnable) {
        this.runnable = shareUploadRunnable;
    }

    @Override
    public void onAction() {
        this.runnable.callback.chooser.finish();
    }

    @Override
    public void onCancel() {
        this.runnable.callback.chooser.finish();
    }
}
