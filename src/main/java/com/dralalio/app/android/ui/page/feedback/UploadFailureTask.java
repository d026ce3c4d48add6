/*
 * Passes the callback's image back to submitImage on the callback's activity each time the task
 * runs.
 */
package com.dralalio.app.android.ui.page.feedback;

class UploadFailureTask implements Runnable {
    final ImageUploadCallback callback;

    UploadFailureTask(ImageUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.submitImage(callback.image);
    }
}
