/*
 * Receives a broadcast and logs the integer "action" from its extras; when that action is 10002 it
 * also logs the "clientid" string, and ignores every other action.
 */
package com.dralalio.app.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dralalio.app.android.utils.LogUtil;

/**
 * 个推 广播接收器
 */
public class GeTuiPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.debug("---> 个推广播接收器启动 clientid");
        Bundle bundle = intent.getExtras();
        LogUtil.debug("clientid" + " onReceive() action=" + bundle.getInt("action"));

        // The key is read again from the same bundle; a missing "action" key gives 0, which falls
        // to the default branch.
        switch (bundle.getInt("action")) {
        case 10002:
            // 获取ClientID(CID)
            String cid = bundle.getString("clientid");
            LogUtil.debug("clientid = " + cid);
            break;
        default:
            break;
        }
    }

}
