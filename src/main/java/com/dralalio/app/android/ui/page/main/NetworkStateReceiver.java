/*
 * Tracks connectivity changes through MainActivity.sStartupFlag, which holds the last network type
 * seen, with 0 meaning no connection.
 */
package com.dralalio.app.android.ui.page.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.utils.LogUtil;

/**
 * 网络变化广播
 */
class NetworkStateReceiver extends BroadcastReceiver {
    final MainActivity mainActivity;

    NetworkStateReceiver(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.debug("Net state has changed! action = " + intent.getAction() + ", lastType = " + MainActivity.sStartupFlag);
        int type = AppContext.instance.getNetworkType();
        // Only transitions act: flag 0 and type 2 calls onNetworkConnected and stores 2; flag 2
        // and type 1 matches neither branch, so a switch between network kinds is ignored and the
        // flag stays 2.
        if (MainActivity.sStartupFlag == 0 && type > 0) {
            LogUtil.debug("网络已连接！");
            mainActivity.onNetworkConnected();
            MainActivity.sStartupFlag = type;
        } else if (MainActivity.sStartupFlag > 0 && type == 0) {
            LogUtil.debug("网络已断开！");
            mainActivity.dispatchResume();
            MainActivity.sStartupFlag = type;
        }
    }
}
