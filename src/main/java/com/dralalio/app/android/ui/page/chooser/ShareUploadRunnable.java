/*
 * Posted to the UI thread by ShareImageUploadCallback on success; it shares using the callback's
 * params, now holding the image key, plus the chooser's share type and target id.
 */
package com.dralalio.app.android.ui.page.chooser;

import com.dralalio.app.android.utils.ShareUtils;

class ShareUploadRunnable implements Runnable {
    final ShareImageUploadCallback callback;

    ShareUploadRunnable(ShareImageUploadCallback shareImageUploadCallback) {
        this.callback = shareImageUploadCallback;
    }

    @Override
    public void run() {
        ShareUtils.shareByType(this.callback.chooser, this.callback.params, this.callback.chooser.shareType, this.callback.chooser.targetId, new ShareUploadFinishListenerOne(this));
    }
}
