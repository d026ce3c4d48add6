/*
 * Login dialog listener for the Login screen: the positive button has no effect here, and the
 * negative button closes the Login activity with finish().
 */
package com.dralalio.app.android.ui.page.user.login;

import com.ichuanyi.icy.ui.page.login.LoginDialogListener;

class LoginDialogCallback implements LoginDialogListener {
    final Login login;

    LoginDialogCallback(Login login) {
        this.login = login;
    }

    @Override
    public void onPositiveClick() {
    }

    @Override
    public void onNegativeClick() {
        login.finish();
    }
}
