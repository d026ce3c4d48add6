/*
 * Runs when the activity stops. If the network is down, it stops GoIMPushService, records that
 * user init is needed and sends message 5 to the app handler. When connected, it records that no
 * init is needed.
 */
package com.dralalio.app.android.ui.base.activity;

import android.content.Intent;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.im.go.GoIMPushService;
import com.dralalio.app.android.utils.LogUtil;

class BaseActivityStopRunnable implements Runnable {
    final BaseActivity activity;

    BaseActivityStopRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        boolean isNetworkConnected = activity.isNetworkConnected();
        if (!isNetworkConnected) {
            // Stopping GoIMPushService closes its push connection (PushClient) in onDestroy.
            Intent topicService = new Intent(activity, GoIMPushService.class);
            activity.stopService(topicService);
        }
        // needInit is the inverse of connectivity. It is saved in both cases, so a stale true is
        // cleared once the device is online.
        boolean needInit = !isNetworkConnected;
        LogUtil.debug("CYZS needInit onStop set --> " + needInit + ", this = " + this);
        activity.saveInit(needInit);
        if (needInit) {
            AppContext.getAppHandler().sendEmptyMessage(5);
        }
    }
}
