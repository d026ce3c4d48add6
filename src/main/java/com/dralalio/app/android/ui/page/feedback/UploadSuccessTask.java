/*
 * Hands the callback's image to submitImage on the callback's activity, reading both when run, not
 * when built.
 */
package com.dralalio.app.android.ui.page.feedback;

class UploadSuccessTask implements Runnable {
    final ImageUploadCallback callback;

    UploadSuccessTask(ImageUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.submitImage(callback.image);
    }
}
