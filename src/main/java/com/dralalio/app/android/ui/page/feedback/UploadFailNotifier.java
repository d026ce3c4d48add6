/*
 * Posted by ImageUploadCallback.onNetworkFailure; on the UI thread, it passes the cleared image to
 * submitImage.
 */
package com.dralalio.app.android.ui.page.feedback;

class UploadFailNotifier implements Runnable {
    final ImageUploadCallback owner;

    UploadFailNotifier(ImageUploadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.submitImage(owner.image);
    }
}
