// Stand-in for the Xiaomi push SDK class com.xiaomi.mipush.sdk.MiPushClient. No network: registering
// gives a device-local id, aliases and topics are kept in memory, and command results and messages are
// broadcast to the app's own PushMessageReceiver.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/** Push client without a push server: commands succeed locally and are reported to the app's receiver. */
public abstract class MiPushClient {
    public static final String COMMAND_REGISTER = "register";
    public static final String COMMAND_SET_ALIAS = "set-alias";
    public static final String COMMAND_UNSET_ALIAS = "unset-alias";
    public static final String COMMAND_SUBSCRIBE_TOPIC = "subscribe-topic";
    public static final String COMMAND_UNSUBSCRIBE_TOPIC = "unsubscibe-topic";

    private static final Set<String> aliases = new LinkedHashSet<>();
    private static final Set<String> topics = new LinkedHashSet<>();
    static String regId;
    static boolean paused;

    /** Registers the app; the receiver gets a "register" result with a new local registration id. */
    public static void registerPush(Context context, String appId, String appKey) {
        synchronized (MiPushClient.class) {
            if (regId == null) {
                regId = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
            }
        }
        sendCommand(context, COMMAND_REGISTER, regId);
    }

    public static void unregisterPush(Context context) {
        synchronized (MiPushClient.class) {
            regId = null;
            aliases.clear();
            topics.clear();
        }
    }

    public static List<String> getAllAlias(Context context) {
        synchronized (MiPushClient.class) {
            return new ArrayList<>(aliases);
        }
    }

    public static List<String> getAllTopic(Context context) {
        synchronized (MiPushClient.class) {
            return new ArrayList<>(topics);
        }
    }

    public static void setAlias(Context context, String alias, String category) {
        synchronized (MiPushClient.class) {
            aliases.add(alias);
        }
        sendCommand(context, COMMAND_SET_ALIAS, alias);
    }

    public static void unsetAlias(Context context, String alias, String category) {
        synchronized (MiPushClient.class) {
            aliases.remove(alias);
        }
        sendCommand(context, COMMAND_UNSET_ALIAS, alias);
    }

    public static void subscribe(Context context, String topic, String category) {
        synchronized (MiPushClient.class) {
            topics.add(topic);
        }
        sendCommand(context, COMMAND_SUBSCRIBE_TOPIC, topic);
    }

    public static void unsubscribe(Context context, String topic, String category) {
        synchronized (MiPushClient.class) {
            topics.remove(topic);
        }
        sendCommand(context, COMMAND_UNSUBSCRIBE_TOPIC, topic);
    }

    /**
     * Hands a message to the app's receiver as if the push server had sent it (for runs and tests).
     * Returns how many receivers it was sent to.
     */
    public static int deliverMessage(Context context, MiPushMessage message) {
        return broadcast(context, PushMessageReceiver.EXTRA_MESSAGE, message);
    }

    private static void sendCommand(Context context, String command, String argument) {
        List<String> arguments = argument == null ? Collections.<String>emptyList() : Collections.singletonList(argument);
        broadcast(context, PushMessageReceiver.EXTRA_COMMAND, new MiPushCommandMessage(command, arguments, 0L, ""));
    }

    /** Sends the payload to every receiver of this package declared for the push action. */
    private static int broadcast(Context context, String extra, Serializable payload) {
        if (context == null) {
            return 0;
        }
        Intent query = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName());
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(query, 0);
        int sent = 0;
        for (ResolveInfo info : receivers) {
            Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE);
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
            intent.putExtra(extra, payload);
            context.sendBroadcast(intent);
            sent++;
        }
        return sent;
    }
}
