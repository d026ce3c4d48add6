/*
 * Hides the bind-phone captcha through the callback's screen, once posted to the UI thread.
 */
package com.dralalio.app.android.ui.page.user.setting;

class HideCaptchaRunnable implements Runnable {
    final CaptchaSendCodeCallback parent;

    HideCaptchaRunnable(CaptchaSendCodeCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.toggleCaptcha(false);
    }
}
