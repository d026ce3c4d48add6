package com.dralalio.app.android.ui.activity;

import com.dralalio.app.android.utils.AfterLoginListener;

class PlatformLoginFinishListener implements AfterLoginListener {
    final LoginRegistActivity activity;

    PlatformLoginFinishListener(LoginRegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginFinished(int loginType, int sourceType) {
        // Both arguments are ignored; a finished third-party login leaves this screen.
        activity.finishSelf();
    }
}
