/*
 * Sends analytics events through StatsAgent.onEvent, adding the current user id, channel, version
 * and an environment name to every call. The environment name is resolved once, in the static
 * block. Both trackEvent overloads pass their arguments into trackEventWithType, filling the
 * missing ones with empty strings or null.
 */
package com.dralalio.app.android;

import android.text.TextUtils;

import com.dralalio.app.android.utils.AppConfig;

import java.util.HashMap;
import java.util.Map;

public class EventStats {

    static String environment = "dev";

    static {
        // Three config names are mapped onto the names reported to stats; for example, "cyzs"
        // becomes "product". Any other value from AppConfig.getEnv() replaces the "dev" default as
        // returned.
        environment = AppConfig.getEnv();
        if ("outertest".equals(environment)) {
            environment = "test";
        } else if ("cyzs".equals(environment)) {
            environment = "product";
        } else if ("apitest".equals(environment)) {
            environment = "dev";
        }
    }

    public static void trackEvent(Map<String, String> params) {
        trackEventWithType("", "", "", "", params);
    }

    public static void trackEvent(String page, String ref, String position) {
        trackEventWithType(page, ref, position, "", null);
    }

    public static void trackEventWithType(String page, String ref, String position, String eventType,
                                          Map<String, String> params) {
        // Uses the logged-in user's id when a user object exists and falls back to
        // AppContext.userId otherwise.
        String uid = AppContext.getUser() != null ? AppContext.getUser().userId : AppContext.userId;
        String channel = AppContext.channel;
        String version = AppContext.version;
        if (!TextUtils.isEmpty(eventType)) {
            // A non-empty eventType is stored under "eventtype". A null map is replaced by a new
            // one, but a map passed in is changed in place, so the caller's map gains that key.
            if (params == null) {
                params = new HashMap<>();
            }
            params.put("eventtype", eventType);
        }
        com.ichuanyi.stats.StatsAgent.onEvent(uid, page, ref, position, channel, version, environment, params);
    }
}
