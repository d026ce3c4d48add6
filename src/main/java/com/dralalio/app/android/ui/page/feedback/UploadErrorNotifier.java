/*
 * Posted by ImageUploadCallback.onFailure; on the UI thread, it passes the cleared image to
 * submitImage.
 */
package com.dralalio.app.android.ui.page.feedback;

class UploadErrorNotifier implements Runnable {
    final ImageUploadCallback owner;

    UploadErrorNotifier(ImageUploadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.submitImage(owner.image);
    }
}
