/*
 * Runs on the UI thread when a share fails; it only hides the loading indicator and leaves the
 * activity open.
 */
package com.dralalio.app.android.ui;

class ShareTextStopRunnable implements Runnable {
    final ShareTextCallback owner;

    ShareTextStopRunnable(ShareTextCallback callback) {
        owner = callback;
    }

    @Override
    public void run() {
        owner.activity.hideLoading();
    }
}
