package com.dralalio.app.android.ui.activity;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.ui.page.user.login.Login;
import com.dralalio.app.android.utils.UmengAnalytics;

/**
 * Logs the user out: clears the session and the birthday dialog flags, then opens the login page.
 */
class ExitTask implements Runnable {
    final BaseActivity activity;

    ExitTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        UmengAnalytics.trackLogout(activity);
        AppContext.instance.logoutAndClear();
        AppSettings.getInstance().putBoolean("birthday_dialog_showed", false);
        AppSettings.getInstance().putBoolean("birthday_dialog", false);
        AppContext.isNeedUpdateUserData = true;
        Login.startWithTips(activity, false, true, null);
    }
}
