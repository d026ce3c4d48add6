/*
 * Shows the privacy dialog unless the stored flag key_had_showed_privacy_dialog is already true.
 * This runnable only reads the flag and never sets it.
 */
package com.dralalio.app.android.ui.activity;

import com.dralalio.app.android.AppSettings;

class LoginPrivacyRunnable implements Runnable {
    final LoginRegistActivity activity;

    LoginPrivacyRunnable(LoginRegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!AppSettings.getInstance().getBoolean("key_had_showed_privacy_dialog")) {
            activity.showPrivacyDialog();
        }
    }
}
