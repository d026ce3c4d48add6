/*
 * Debounced click on Login that opens the Register screen and passes along Login's redirectToMain
 * value unchanged.
 */
package com.dralalio.app.android.ui.page.user.login;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class RegisterClickListener extends DebouncedClickListener {
    final Login login;

    RegisterClickListener(Login login) {
        this.login = login;
    }

    @Override
    public void onDebouncedClick(View v) {
        Register.start(login, login.redirectToMain);
    }
}
