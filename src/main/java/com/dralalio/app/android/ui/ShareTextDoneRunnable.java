/*
 * Runs on the UI thread after a successful share, hiding the loading indicator before finishing
 * the activity.
 */
package com.dralalio.app.android.ui;

class ShareTextDoneRunnable implements Runnable {
    final ShareTextCallback owner;

    ShareTextDoneRunnable(ShareTextCallback callback) {
        owner = callback;
    }

    @Override
    public void run() {
        owner.activity.hideLoading();
        owner.activity.finish();
    }
}
