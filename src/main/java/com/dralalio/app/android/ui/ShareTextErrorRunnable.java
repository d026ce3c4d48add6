/*
 * Runs on the UI thread when a share is reported as a repeat, and only hides the loading
 * indicator.
 */
package com.dralalio.app.android.ui;

class ShareTextErrorRunnable implements Runnable {
    final ShareTextCallback owner;

    ShareTextErrorRunnable(ShareTextCallback callback) {
        owner = callback;
    }

    @Override
    public void run() {
        owner.activity.hideLoading();
    }
}
