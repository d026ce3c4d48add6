/*
 * Handles the local app_start_redirect broadcast. It marks the redirect as received, stores the
 * redirect_direction extra (0 when absent) on AppStart, then calls redirectByDirection, which
 * moves on only once the splash display has ended.
 */
package com.dralalio.app.android.ui.page.launch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.utils.LogUtil;

class RedirectReceiver extends BroadcastReceiver {

    final AppStart appStart;

    RedirectReceiver(AppStart appStart) {
        this.appStart = appStart;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("app_start_redirect".equals(intent.getAction())) {
            appStart.receivedRedirect = true;
            appStart.redirectDirection = intent.getIntExtra("redirect_direction", 0);
            LogUtil.debug("启动页 onReceive broadcast, direction = " + appStart.redirectDirection + ", userId = " + AppContext.userId);
            appStart.redirectByDirection();
        }
    }
}
