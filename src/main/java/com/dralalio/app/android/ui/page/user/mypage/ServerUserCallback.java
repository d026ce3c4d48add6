/*
 * Handles the server user request that UserDbLoadCallback starts. On success it clears the global
 * refresh flag and moves to the UI thread to bind the server user. On failure it only notifies the
 * page, leaving the flag set so the next database load asks the server again.
 */
package com.dralalio.app.android.ui.page.user.mypage;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.ResultListener;
import com.dralalio.app.android.utils.LogUtil;

class ServerUserCallback implements ResultListener {
    final UserDbLoadCallback userDbCallback;

    ServerUserCallback(UserDbLoadCallback userDbCallback) {
        this.userDbCallback = userDbCallback;
    }

    @Override
    public void onSuccess() {
        AppContext.needRefreshUser = false;
        LogUtil.debug("MyPageFragment --> getUser from server: " + AppContext.user);
        // The result may arrive off the main thread, so binding is posted to the UI thread through
        // runOnUiThread.
        userDbCallback.page.activity.runOnUiThread(new ServerUserUiUpdater(this));
    }

    @Override
    public void onFailure() {
        userDbCallback.page.onUserDataFailed();
    }
}
