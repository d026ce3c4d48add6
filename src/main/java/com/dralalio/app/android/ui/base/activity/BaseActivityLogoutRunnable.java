/*
 * Logs the user out from a BaseActivity. It records the logout, clears session data and the two
 * birthday dialog flags, and queues a UI-thread clear of post progress. It then resets several
 * static UI and tracking flags and opens LoginRegistActivity with two extras.
 */
package com.dralalio.app.android.ui.base.activity;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.ui.activity.LoginRegistActivity;
import com.dralalio.app.android.ui.page.chat.detail.MessageBoardActivity;
import com.dralalio.app.android.ui.page.fashion.home.HomeFashionFragment;
import com.dralalio.app.android.utils.UmengAnalytics;
import com.dralalio.common.util.IntentUtils;

class BaseActivityLogoutRunnable implements Runnable {
    final BaseActivity activity;

    BaseActivityLogoutRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        UmengAnalytics.trackLogout(activity);
        AppContext.instance.logoutAndClear();
        AppSettings.getInstance().putBoolean("birthday_dialog_showed", false);
        AppSettings.getInstance().putBoolean("birthday_dialog", false);
        // runOnUiThread runs the clear at once when this is already the UI thread; otherwise it is
        // posted.
        activity.runOnUiThread(new PostProgressClearRunnable(this));
        MessageBoardActivity.isChatVisible = true;
        AppContext.isNeedUpdateUserData = true;
        HomeFashionFragment.webMode = false;
        AppContext.unReadFollowCount = 0;
        BaseActivity.resetTrackState();

        // Keys and values pair up by index, giving USREXIT=SYSEXIT and
        // Register_Way=MyCommonSettingsActivity.
        String[] extra_key = {"USREXIT", "Register_Way"};
        String[] extra_value = {"SYSEXIT", "MyCommonSettingsActivity"};
        IntentUtils.startActivity(activity, LoginRegistActivity.class,
                extra_key, extra_value);
    }
}
