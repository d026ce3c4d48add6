/*
 * Dismisses the share dialog when the share after a successful upload succeeds, reaching it
 * through the runnable's upload callback; a failed share does nothing.
 */
package com.dralalio.app.android.ui.page.goods.detail.share;

import com.dralalio.app.android.click.ShareCallback;

class UploadDismissCallback implements ShareCallback {

    final UploadSuccessRunnable successRunnable;

    UploadDismissCallback(UploadSuccessRunnable uploadsuccessrunnable) {
        successRunnable = uploadsuccessrunnable;
    }

    @Override
    public void onSuccess() {
        successRunnable.uploadCallback.dialog.dismiss();
    }

    @Override
    public void onFailure() {

    }
}
