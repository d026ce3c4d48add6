/*
 * Posted when a share is unauthorized, just before login starts, and only hides the activity's
 * loading indicator.
 */
package com.dralalio.app.android.ui;

class ShareTextSuccessRunnable implements Runnable {
    final ShareTextCallback owner;

    ShareTextSuccessRunnable(ShareTextCallback callback) {
        owner = callback;
    }

    @Override
    public void run() {
        owner.activity.hideLoading();
    }
}
