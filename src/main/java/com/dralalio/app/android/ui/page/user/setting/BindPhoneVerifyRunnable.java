/*
 * Posted through runOnUiThread by BindPhoneVerifyCallback, so sending a code is disabled on the UI
 * thread.
 */
package com.dralalio.app.android.ui.page.user.setting;

class BindPhoneVerifyRunnable implements Runnable {
    final BindPhoneVerifyCallback parent;

    BindPhoneVerifyRunnable(final BindPhoneVerifyCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.activity.setSendCodeEnabled(false);
    }

}
