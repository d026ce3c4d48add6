/*
 * Closes the login screen after a successful login, while a failed login leaves the screen open
 * and does nothing.
 */
package com.dralalio.app.android.ui.activity;

import com.ichuanyi.icy.ui.page.login.LoginCallback;

class LoginResultListener implements LoginCallback {
    final LoginRegistActivity activity;

    LoginResultListener(LoginRegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.finish();
    }

    @Override
    public void onFailure() {
    }
}
