/*
 * Runs on the UI thread after the share image has uploaded. It hides the loading indicator and
 * shares the dialog's parameters, whose image entry now holds the upload key. RetryDismissListener
 * dismisses the dialog when the share reports an action.
 */
package com.dralalio.app.android.ui.page.goods.detail.dialog;

import com.dralalio.app.android.utils.ShareUtils;

class UploadSuccessRunnable implements Runnable {
    final ImageUploadCallback uploadListener;

    UploadSuccessRunnable(ImageUploadCallback uploadListener) {
        this.uploadListener = uploadListener;
    }

    @Override
    public void run() {
        uploadListener.dialog.activity.hideLoading();
        ShareUtils.shareWithListener(uploadListener.dialog.activity, uploadListener.dialog.shareParams, 2, uploadListener.dialog.shareSource, new RetryDismissListener(this));
    }
}
