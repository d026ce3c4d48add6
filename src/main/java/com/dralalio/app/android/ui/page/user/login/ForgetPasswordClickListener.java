/*
 * Debounced click handler that hands the tapped view to the login screen's goToFindPwd.
 */
package com.dralalio.app.android.ui.page.user.login;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * Opens the find-password screen from the login form.
 */
class ForgetPasswordClickListener extends DebouncedClickListener {
    final Login login;

    ForgetPasswordClickListener(Login login) {
        this.login = login;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Passes the clicked view along unchanged.
        login.goToFindPwd(v);
    }
}
