// Stand-in for the Huawei push SDK class com.huawei.android.pushagent.api.PushEventReceiver (base of the
// app's receiver): unpacks the broadcasts PushManager sends and calls the app's handlers.
package com.huawei.android.pushagent.api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.android.pushagent.PushReceiver;

/** Calls onToken, onPushMsg or onEvent for a token, message or event broadcast. */
public abstract class PushEventReceiver extends PushReceiver {
    public static final String ACTION_REGISTRATION = "com.huawei.android.push.intent.REGISTRATION";
    public static final String ACTION_RECEIVE = "com.huawei.android.push.intent.RECEIVE";
    public static final String ACTION_EVENT = "com.huawei.intent.action.PUSH";
    static final String EXTRA_TOKEN = "device_token";
    static final String EXTRA_MESSAGE = "msg_data";
    static final String EXTRA_EVENT = "event_type";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        String action = intent.getAction();
        if (ACTION_REGISTRATION.equals(action)) {
            onToken(context, extras.getString(EXTRA_TOKEN), extras);
        } else if (ACTION_RECEIVE.equals(action)) {
            byte[] message = extras.getByteArray(EXTRA_MESSAGE);
            if (message != null) {
                onPushMsg(context, message, extras);
            }
        } else if (ACTION_EVENT.equals(action)) {
            Object event = extras.getSerializable(EXTRA_EVENT);
            if (event instanceof Event) {
                onEvent(context, (Event) event, extras);
            }
        }
    }

    public void onToken(Context context, String token, Bundle extras) {
    }

    public boolean onPushMsg(Context context, byte[] message, Bundle extras) {
        return false;
    }

    public void onEvent(Context context, Event event, Bundle extras) {
    }
}
