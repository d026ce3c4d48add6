/*
 * Restarts CYZSService and, when a reminder is still owed, asks it for the push alarm. The
 * PUSH_ALARM action is added only when CYZSService.needNotify is true, the network is connected
 * and the current hour falls inside the stored remind window. The service is started in every
 * case, with no action when any of those checks fails.
 */
package com.dralalio.app.android.service;

import android.content.Context;
import android.content.Intent;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.PrefsUtils;

final class RestartServiceTask implements Runnable {
        final Context context;

        RestartServiceTask(Context context) {
            this.context = context;
        }

        @Override
        public void run() {
            final Intent intent = new Intent(context, CYZSService.class);
            LogUtil.debug("CYZSService reStartService, mNeedNotifyed " + CYZSService.needNotify);
            if (CYZSService.needNotify && AppContext.isNetworkConnected()) {
                // The stored window bounds are reduced to hours, so minutes inside the start or
                // end hour are ignored.
                int startHour = DateUtils.getHourOfDay(PrefsUtils.getIntOrZero("push_remind_start_sp"));
                int endHour = DateUtils.getHourOfDay(PrefsUtils.getIntOrZero("push_remind_end_sp"));
                int now = DateUtils.getHourOfDay((int) (System.currentTimeMillis()/1000));
                // Both ends are inclusive. Example: start hour 9, end hour 21, now 21 passes; now
                // 22 starts the service without an action.
                if (now >= startHour && now <= endHour) {
                    intent.setAction("com.dralalio.service.PUSH_ALARM");
                }
            }
            context.startService(intent);
        }
}
