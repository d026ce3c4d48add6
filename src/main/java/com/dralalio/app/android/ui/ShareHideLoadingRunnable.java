package com.dralalio.app.android.ui;

/**
 * ShareListener.onStop queues this on the UI thread; it hides the loading indicator and keeps the
 * screen open.
 */
class ShareHideLoadingRunnable implements Runnable {
    final ShareListener listener;

    ShareHideLoadingRunnable(ShareListener sharelistener) {
        listener = sharelistener;
    }

    @Override
    public void run() {
        listener.activity.hideLoading();
    }
}
