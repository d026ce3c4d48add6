// Stand-in for the Huawei push SDK class com.huawei.android.pushagent.api.PushManager. No network:
// the token is device-local, tags are kept in memory, and tokens and messages are broadcast to the
// app's own PushEventReceiver.
package com.huawei.android.pushagent.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Huawei push calls the app makes, answered locally. */
public class PushManager {
    private static final Map<String, String> tags = new HashMap<>();
    private static String token;

    /** Sends the app's receiver a token (made once per process). */
    public static void requestToken(Context context) {
        synchronized (PushManager.class) {
            if (token == null) {
                token = UUID.randomUUID().toString().replace("-", "");
            }
        }
        Bundle extras = new Bundle();
        extras.putString(PushEventReceiver.EXTRA_TOKEN, token);
        broadcast(context, PushEventReceiver.ACTION_REGISTRATION, extras);
    }

    public static Map<String, String> getTags(Context context) throws PushException {
        synchronized (tags) {
            return new HashMap<>(tags);
        }
    }

    public static void setTags(Context context, Map<String, String> newTags) throws PushException {
        synchronized (tags) {
            tags.putAll(newTags);
        }
    }

    public static void deleteTags(Context context, List<String> keys) throws PushException {
        synchronized (tags) {
            for (String key : keys) {
                tags.remove(key);
            }
        }
    }

    /**
     * Hands a pass-through message to the app's receiver as if the push server had sent it (for runs
     * and tests). Returns how many receivers it was sent to.
     */
    public static int deliverMessage(Context context, byte[] message) {
        Bundle extras = new Bundle();
        extras.putByteArray(PushEventReceiver.EXTRA_MESSAGE, message);
        return broadcast(context, PushEventReceiver.ACTION_RECEIVE, extras);
    }

    /** Sends the extras to every receiver of this package declared for the action. */
    private static int broadcast(Context context, String action, Bundle extras) {
        Intent query = new Intent(action).setPackage(context.getPackageName());
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(query, 0);
        for (ResolveInfo info : receivers) {
            Intent intent = new Intent(action);
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
            intent.putExtras(extras);
            context.sendBroadcast(intent);
        }
        return receivers.size();
    }
}
