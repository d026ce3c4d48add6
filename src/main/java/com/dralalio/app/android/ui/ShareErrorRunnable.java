package com.dralalio.app.android.ui;

/**
 * ShareListener.onResume queues this on the UI thread; it only hides the loading indicator and
 * leaves the screen open.
 */
class ShareErrorRunnable implements Runnable {
    final ShareListener listener;

    ShareErrorRunnable(ShareListener sharelistener) {
        listener = sharelistener;
    }

    @Override
    public void run() {
        listener.activity.hideLoading();
    }
}
