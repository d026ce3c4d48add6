/*
 * Keeps a cached list of strings taken from the server's methods object and mirrors that object as
 * JSON in app settings. saveUpdateTime stores the server time and, when it is later than the
 * stored local time, starts an SslMethodsUpdateThread that calls fetchMethods. SslMethodsCallback
 * then saves the JSON, copies the server time into the local time and refills the list. getMethods
 * builds the list lazily from the stored JSON on first use.
 */
package com.dralalio.app.android.utils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.controller.AppController;
import com.dralalio.common.util.CollectionUtils;
import com.dralalio.common.util.JsonUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class SslMethodsCache {

    /**
     * Null until getMethods runs; after that, the same list object is cleared and refilled rather
     * than replaced.
     */
    private static ArrayList<String> methods;

    public static void saveUpdateTime(int time) {

        AppSettings.getInstance().putInt("config_ssl_method_update_time", time);
        // Example: a stored local time of 50 and a server time of 60 starts a fetch, while 50 does
        // not.
        if (time > getLocalUpdateTime()) {
            Thread thread = new SslMethodsUpdateThread();
            thread.start();
        }

    }


    public static void fetchMethods() {
        AppController controller = new AppController(AppContext.baseContext);
        controller.getSslMethods(new SslMethodsCallback());
    }

    /**
     * Requires getMethods to have created the list first, or it throws a
     * NullPointerException. The list is cleared here first, so a second call replaces the
     * values.
     */
    static void parseMethods(JSONObject jsonObject) {
        methods.clear();
        Iterator<String> keys = jsonObject.keys();
        // Only the values are kept, in the order the JSONObject key iterator gives, and the keys
        // are dropped. Example: {"a":"x","b":"y"} yields x and y.
        for (String key : CollectionUtils.toList(keys)) {
            methods.add(jsonObject.optString(key));
        }

    }


    static int getUpdateTime() {
        return AppSettings.getInstance().getInt("config_ssl_method_update_time");
    }

    private static int getLocalUpdateTime() {
        return AppSettings.getInstance().getInt("config_local_update_ssl_method_time");
    }

    public static void setLocalUpdateTime(int time) {
        AppSettings.getInstance().putInt("config_local_update_ssl_method_time", time);
    }


    static void saveMethodsJson(String jsonStr) {
        AppSettings.getInstance().putString("ssl_method_json_str", jsonStr);
    }

    public static ArrayList<String> getMethods() {
        if (methods == null) {
            // Created before parsing so that parseMethods finds a list. Once the field is
            // non-null, the stored JSON is not read again, even when it was missing or unparsable
            // and the list stayed empty.
            methods = new ArrayList<>();
            String str = AppSettings.getInstance().getStringWithDefault("ssl_method_json_str", "");
            JSONObject jsonObject = JsonUtils.parseObject(str);
            if (jsonObject != null) {
                try {
                    // Errors are caught and printed, so bad stored JSON still returns the list,
                    // empty or partly filled.
                    parseMethods(jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return methods;
    }


}
