/*
 * Shows Login's privacy dialog unless the saved setting key_had_showed_privacy_dialog reads true;
 * this runnable only reads that flag and never sets it.
 */
package com.dralalio.app.android.ui.page.user.login;

import com.dralalio.app.android.AppSettings;

class PrivacyDialogRunnable implements Runnable {
    final Login login;

    PrivacyDialogRunnable(Login login) {
        this.login = login;
    }

    @Override
    public void run() {
        if (!AppSettings.getInstance().getBoolean("key_had_showed_privacy_dialog")) {
            login.showPrivacyDialog();
        }
    }
}
