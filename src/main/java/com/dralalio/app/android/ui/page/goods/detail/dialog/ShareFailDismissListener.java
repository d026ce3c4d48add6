/*
 * Closes the share dialog when the fallback share started from ImageUploadCallback.onNetworkError
 * reports an action. On cancel the dialog stays open.
 */
package com.dralalio.app.android.ui.page.goods.detail.dialog;

import com.dralalio.app.android.listener.ActionCallback;

class ShareFailDismissListener implements ActionCallback {
    final ImageUploadCallback uploadListener;

    ShareFailDismissListener(ImageUploadCallback uploadListener) {
        this.uploadListener = uploadListener;
    }

    @Override
    public void onAction() {
        uploadListener.dialog.dismiss();
    }

    @Override
    public void onCancel() {
    }
}
