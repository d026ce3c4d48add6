/*
 * Closes the share dialog when the share started after a successful image upload reports an
 * action. It reaches the dialog through UploadSuccessRunnable and its ImageUploadCallback; a
 * cancel does nothing.
 */
package com.dralalio.app.android.ui.page.goods.detail.dialog;

import com.dralalio.app.android.listener.ActionCallback;

class RetryDismissListener implements ActionCallback {
    final UploadSuccessRunnable uploadRunnable;

    RetryDismissListener(UploadSuccessRunnable uploadRunnable) {
        this.uploadRunnable = uploadRunnable;
    }

    @Override
    public void onAction() {
        uploadRunnable.uploadListener.dialog.dismiss();
    }

    @Override
    public void onCancel() {

    }
}
