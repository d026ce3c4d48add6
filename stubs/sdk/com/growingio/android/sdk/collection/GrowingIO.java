// Stand-in for the GrowingIO analytics SDK entry com.growingio.android.sdk.collection.GrowingIO.
// Sends nothing; keeps the user id and app variables in memory.
package com.growingio.android.sdk.collection;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.Fragment;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** Analytics entry point without network: values set are only held in memory. */
public class GrowingIO {
    private static GrowingIO instance;

    private String userId;
    private final Map<String, String> appVariables = new HashMap<>();

    public static synchronized GrowingIO startWithConfiguration(Application application, Configuration configuration) {
        return getInstance();
    }

    public static synchronized GrowingIO getInstance() {
        if (instance == null) {
            instance = new GrowingIO();
        }
        return instance;
    }

    public GrowingIO setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public GrowingIO clearUserId() {
        userId = null;
        return this;
    }

    public GrowingIO setAppVariable(String key, String value) {
        appVariables.put(key, value);
        return this;
    }

    public GrowingIO setPageVariable(Activity activity, String key, String value) {
        return this;
    }

    public GrowingIO setPageVariable(Fragment fragment, String key, String value) {
        return this;
    }

    public void track(String eventId, JSONObject properties) {
    }
}
