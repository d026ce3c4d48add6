/*
 * Hides the loading view on the activity held by the reset-password callback's click listener, so
 * it can be passed to runOnUiThread.
 */
package com.dralalio.app.android.ui.page.user.login;

class HideLoadingRunnable implements Runnable {
    final ResetPasswordCallback callback;

    HideLoadingRunnable(ResetPasswordCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.listener.activity.hideLoading();
    }
}
