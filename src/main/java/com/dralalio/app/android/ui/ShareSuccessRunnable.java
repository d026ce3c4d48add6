/*
 * Queued by ShareListener.onStart; it hides loading and then finishes the activity, which returns
 * RESULT_OK and hides the keyboard.
 */
package com.dralalio.app.android.ui;

class ShareSuccessRunnable implements Runnable {
    final ShareListener listener;

    ShareSuccessRunnable(ShareListener sharelistener) {
        listener = sharelistener;
    }

    @Override
    public void run() {
        listener.activity.hideLoading();
        listener.activity.finish();
    }
}
