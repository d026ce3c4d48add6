/*
 * Finishes a password change on the UI thread: it either starts a user check or closes the screen,
 * then restarts the push service.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.content.Intent;

import com.dralalio.app.android.im.go.GoIMPushService;
import com.dralalio.app.android.utils.LoginHelper;

class ServiceRestartRunnable implements Runnable {
    final ModPwdApiCallback callback;

    ServiceRestartRunnable(ModPwdApiCallback modpwdapicallback) {
        callback = modpwdapicallback;
    }

    @Override
    public void run() {
        // In the password-free case the activity stays open while LoginHelper runs a user check
        // for the activity's platform. Otherwise loading is hidden and the screen closes.
        if (callback.activity.isNonPassword) {
            LoginHelper.requestUserCheck(callback.activity, callback.activity.platform);
        } else {
            callback.activity.hideLoading();
            callback.activity.finish();
        }

        // Restart the push service so it picks up the new session.
        Intent intent = new Intent(callback.activity, GoIMPushService.class);
        // The service is stopped before it is started, so a running instance starts again.
        callback.activity.stopService(intent);
        callback.activity.startService(intent);
    }
}
