/*
 * Hides the captcha on the reset-password screen; ResetPasswordCallback posts it with
 * runOnUiThread after a successful reply.
 */
package com.dralalio.app.android.ui.page.user.login;

class ResetCaptchaHideRunnable implements Runnable {
    final ResetPasswordCallback callback;

    ResetCaptchaHideRunnable(ResetPasswordCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.listener.activity.setCaptchaVisible(false);
    }
}
