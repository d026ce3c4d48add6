/*
 * Posted to the UI thread after a successful upload, it hides the loading dialog and then shares
 * with parameters that already hold the uploaded image URL.
 */
package com.dralalio.app.android.ui.page.goods.detail.share;

import com.dralalio.app.android.utils.ShareUtils;

class UploadSuccessRunnable implements Runnable {

    final ImageUploadCallback uploadCallback;

    UploadSuccessRunnable(ImageUploadCallback imageuploadcallback) {
        uploadCallback = imageuploadcallback;
    }

    public void run() {
        uploadCallback.dialog.activity.hideLoadingDialog();
        ShareUtils.share(uploadCallback.dialog.activity, uploadCallback.dialog.shareParams, 2,
                uploadCallback.dialog.shareSource, new UploadDismissCallback(this));
    }
}
