package com.dralalio.app.android.ui.activity;

import android.content.Intent;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.im.go.GoIMPushService;
import com.dralalio.app.android.utils.LogUtil;

/**
 * Runs when the activity stops: without a session the push service is stopped
 * and the config is marked to be fetched again on the next start.
 */
class OnStopTask implements Runnable {
    final BaseActivity activity;

    OnStopTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        boolean valid = activity.checkSession();
        if (!valid) {
            activity.stopService(new Intent(activity, GoIMPushService.class));
        }
        boolean needInit = !valid;
        LogUtil.debug("CYZS needInit onStop set --> " + needInit + ", this = " + this);
        activity.saveConfigInit(needInit);
        if (needInit) {
            AppContext.getAppHandler().sendEmptyMessage(5);
        }
    }
}
