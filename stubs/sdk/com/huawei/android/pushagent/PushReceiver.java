// Stand-in for the Huawei push SDK class com.huawei.android.pushagent.PushReceiver (base push receiver).
package com.huawei.android.pushagent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Base of the Huawei push receivers; holds the event kinds. */
public abstract class PushReceiver extends BroadcastReceiver {
    /** Kinds of push events. */
    public enum Event {
        NOTIFICATION_OPENED, NOTIFICATION_CLICK_BTN, PLUGINRSP
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
