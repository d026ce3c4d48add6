package com.dralalio.app.android.ui.activity;

import com.ichuanyi.icy.ui.page.login.LoginDialogListener;

/**
 * Answer of the privacy prompt on the login screen: agreeing keeps the screen, refusing closes it.
 */
class PrivacyAgreeListener implements LoginDialogListener {
    final LoginRegistActivity activity;

    PrivacyAgreeListener(LoginRegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClick() {
    }

    @Override
    public void onNegativeClick() {
        activity.finish();
    }
}
