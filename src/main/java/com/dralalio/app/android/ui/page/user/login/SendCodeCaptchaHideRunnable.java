/*
 * Hides Register's captcha once a code request succeeds; SendCodeCallback posts it with
 * runOnUiThread so the view changes on the UI thread.
 */
package com.dralalio.app.android.ui.page.user.login;

class SendCodeCaptchaHideRunnable implements Runnable {
    final SendCodeCallback callback;

    SendCodeCaptchaHideRunnable(SendCodeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.listener.register.setCaptchaVisible(false);
    }
}
