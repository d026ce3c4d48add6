/*
 * Runs on the UI thread after user init succeeds. It calls onPayWxNotify on the callback's
 * activity with the callback's payNotify flag.
 */
package com.dralalio.app.android.ui.base.activity;

class BaseActivityInitRunnable implements Runnable {
    final BaseActivityInitCallback callback;

    BaseActivityInitRunnable(BaseActivityInitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.onPayWxNotify(callback.payNotify);
    }
}
