package com.dralalio.app.android.ui.activity;

import com.dralalio.app.android.utils.PageCountListener;

class LoginKeyboardListener implements PageCountListener {
    final LoginRegistActivity activity;

    LoginKeyboardListener(LoginRegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageChanged(int i, int j) {
        // Both arguments are ignored; a finished third-party login leaves this screen.
        activity.finishSelf();
    }
}
