/*
 * Posted by ImageUploadCallback.onSuccess; on the UI thread, it passes the image, with its size
 * completed, to submitImage.
 */
package com.dralalio.app.android.ui.page.feedback;

class UploadSuccessNotifier implements Runnable {
    final ImageUploadCallback owner;

    UploadSuccessNotifier(ImageUploadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.submitImage(owner.image);
    }
}
