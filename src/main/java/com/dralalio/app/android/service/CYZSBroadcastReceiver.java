/*
 * Routes three system broadcasts to CYZSService background tasks. Boot completion queues the boot
 * task, and a date change queues the runNetworkTask task. A connectivity change refreshes the
 * monitored network type and queues the runDateChangedTask task. It then restarts GoIMPushService
 * whenever AppContext reports a positive network type.
 */
package com.dralalio.app.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.im.go.GoIMPushService;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.common.util.NetworkStateMonitor;

/**
 * 穿衣助手后台广播接收器
 *
 */
public class CYZSBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            LogUtil.debug("CYZS服务-穿衣助手-开机自启动！");
            CYZSService.runBootTask(context);
        } else if (Intent.ACTION_DATE_CHANGED.equals(intent.getAction())) {
            CYZSService.runNetworkTask(context);
        } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            LogUtil.debug("CYZSService-穿衣助手-网络情况发生变化启动服务！");
            NetworkStateMonitor.getInstance().refreshNetworkType(context);
            CYZSService.runDateChangedTask(context);

            if ( AppContext.instance.getNetworkType() > 0) {
                Intent mIntent = new Intent( context, GoIMPushService. class );
                // Stopping before starting recreates the push service rather than only delivering
                // another start command to a running instance.
                context.stopService( mIntent );
                context.startService( mIntent );
            }
        }
    }
}
