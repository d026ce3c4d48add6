// Stand-in for the Umeng online-parameters SDK class com.umeng.onlineconfig.OnlineConfigAgent.
package com.umeng.onlineconfig;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Online parameters without a server: nothing is fetched, so every parameter is unset (empty). */
public class OnlineConfigAgent {
    private static OnlineConfigAgent instance;

    private final Map<String, String> params = new HashMap<>();

    public static synchronized OnlineConfigAgent getInstance() {
        if (instance == null) {
            instance = new OnlineConfigAgent();
        }
        return instance;
    }

    public void updateOnlineConfig(Context context) {
    }

    /** Value of an online parameter, or "" when it has none. */
    public String getConfigParams(Context context, String key) {
        String value = params.get(key);
        return value == null ? "" : value;
    }
}
