package com.ichuanyi.stats;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;

/**
 * The app's event-stats module, as EventStats calls it: each event becomes one line
 * (uid, page, ref, position, channel, version, environment and the extra params), written to the
 * log and kept in a short in-memory queue. The stats server it reported to is not part of the app.
 */
public final class StatsAgent {
    private static final String TAG = "StatsAgent";
    private static final int MAX_EVENTS = 100;
    private static final Deque<String> events = new ArrayDeque<>();

    private StatsAgent() {
    }

    public static void onEvent(String uid, String page, String ref, String position, String channel,
                               String version, String environment, Map<String, String> params) {
        StringBuilder line = new StringBuilder();
        line.append("uid=").append(uid).append("&page=").append(page).append("&ref=").append(ref)
                .append("&position=").append(position).append("&channel=").append(channel)
                .append("&version=").append(version).append("&env=").append(environment);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                line.append('&').append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        synchronized (events) {
            if (events.size() == MAX_EVENTS) {
                events.removeFirst();
            }
            events.addLast(line.toString());
        }
        Log.d(TAG, line.toString());
    }
}
