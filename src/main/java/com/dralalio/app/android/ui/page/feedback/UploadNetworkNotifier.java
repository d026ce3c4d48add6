/*
 * Posted by ImageUploadCallback.onNetworkError; on the UI thread, it passes the image, with
 * remoteImage cleared, to submitImage.
 */
package com.dralalio.app.android.ui.page.feedback;

class UploadNetworkNotifier implements Runnable {
    final ImageUploadCallback owner;

    UploadNetworkNotifier(ImageUploadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.submitImage(owner.image);
    }
}
