/*
 * Dismisses the share dialog when a share started after a failed upload succeeds; a failed share
 * is ignored.
 */
package com.dralalio.app.android.ui.page.goods.detail.share;

import com.dralalio.app.android.click.ShareCallback;

class UploadFailureDialogCallback implements ShareCallback {

    final ImageUploadCallback uploadCallback;

    UploadFailureDialogCallback(ImageUploadCallback imageuploadcallback) {
        uploadCallback = imageuploadcallback;
    }

    @Override
    public void onSuccess() {
        uploadCallback.dialog.dismiss();
    }

    @Override
    public void onFailure() {

    }
}
