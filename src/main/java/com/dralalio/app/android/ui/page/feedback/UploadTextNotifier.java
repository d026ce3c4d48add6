/*
 * Posted by ImageUploadCallback.onMessage; on the UI thread, it passes the cleared image to
 * submitImage.
 */
package com.dralalio.app.android.ui.page.feedback;

class UploadTextNotifier implements Runnable {
    final ImageUploadCallback owner;

    UploadTextNotifier(ImageUploadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.submitImage(owner.image);
    }
}
