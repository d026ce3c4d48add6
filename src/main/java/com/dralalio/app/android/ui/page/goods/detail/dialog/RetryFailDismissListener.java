/*
 * Closes the share dialog when the fallback share started from ImageUploadCallback.onFailure
 * reports an action. A cancel leaves the dialog open.
 */
package com.dralalio.app.android.ui.page.goods.detail.dialog;

import com.dralalio.app.android.listener.ActionCallback;

class RetryFailDismissListener implements ActionCallback {
    final ImageUploadCallback uploadListener;

    RetryFailDismissListener(ImageUploadCallback uploadListener) {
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
