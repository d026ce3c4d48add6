package com.dralalio.app.android.ui;

/**
 * ShareListener.onPause runs this on the UI thread to hide the loading indicator before the login
 * retry starts.
 */
class ShareCancelRunnable implements Runnable {
    final ShareListener listener;

    ShareCancelRunnable(ShareListener sharelistener) {
        listener = sharelistener;
    }

    @Override
    public void run() {
        listener.activity.hideLoading();
    }
}
