package com.dralalio.app.android.ui.page.user.setting;

/**
 * Hides the captcha on the UI thread after an unsuccessful response.
 */
class ResetLoadingRunnable implements Runnable {
    final BindPhoneCallback2 parent;

    ResetLoadingRunnable(BindPhoneCallback2 parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.toggleCaptcha(false);
    }
}
