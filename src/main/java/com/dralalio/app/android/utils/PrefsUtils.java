/*
 * Typed helpers over one private SharedPreferences file, named by prefsName and opened lazily
 * through the app-wide base context. Every method ignores an empty or null key: the putters write
 * nothing and the getters return their fallback. Writes use apply, so they reach memory at once
 * and are written to disk in the background.
 */
package com.dralalio.app.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dralalio.app.android.AppContext;

/**
 * 首选项工具类
 */
public class PrefsUtils {

    /**
     * Cached on first use; prefsName is read only at that moment, so changing it afterwards has no
     * effect unless prefs is set back to null.
     */
    public static SharedPreferences prefs;
    public static String prefsName = "data_config";

    private static SharedPreferences getPrefs() {
        // Opened on the first call rather than at class load, so AppContext.baseContext must be
        // set before any helper runs.
        if (prefs == null) {
            prefs = AppContext.baseContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
        return prefs;
    }
    public static void putLong(String key, long value) {
        if (!TextUtils.isEmpty(key)) {
            SharedPreferences.Editor edit = getPrefs().edit();
            // apply returns at once and reports no failure.
            edit.putLong(key, value).apply();
        }
    }
    public static long getLong(String key) {
        // Returns 0 for an empty key or for a key that was never written.
        long longValue = 0;
        if (!TextUtils.isEmpty(key)) {
            SharedPreferences sp =  getPrefs();
            longValue = sp.getLong(key, 0);
        }
        return longValue;
    }

    public static void putBoolean(String key, boolean value) {
        if (!TextUtils.isEmpty(key)) {
            SharedPreferences.Editor edit = getPrefs().edit();
            edit.putBoolean(key, value).apply();
        }
    }
    public static boolean getBoolean(String key) {
        // A missing key or an empty key reads as false.
        return getBooleanOrDefault(key, false);
    }
    public static boolean getBooleanOrDefault(String key, boolean booleanDefaultValue) {
        boolean booleanValue = booleanDefaultValue;
        if (!TextUtils.isEmpty(key)) {
            SharedPreferences sp =  getPrefs();
            booleanValue = sp.getBoolean(key, booleanDefaultValue);
        }
        return booleanValue;
    }

    public static void putInt(String key, int value) {
        if (!TextUtils.isEmpty(key)) {
            SharedPreferences.Editor edit = getPrefs().edit();
            edit.putInt(key, value).apply();
        }
    }
    public static int getIntOrDefault(String key, int defaultIntValue) {
        int intValue = defaultIntValue;
        if (!TextUtils.isEmpty(key)) {
            SharedPreferences sp =  getPrefs();
            // Gives defaultIntValue when the key is absent; a value stored under the key with
            // another type makes SharedPreferences throw.
            intValue = sp.getInt(key, defaultIntValue);
        }
        return intValue;
    }
    /**
     * Same result as getIntOrDefault with a default of 0.
     */
    public static int getIntOrZero(String key) {
        int intValue = 0;
        if (!TextUtils.isEmpty(key)) {
            SharedPreferences sp =  getPrefs();
            intValue = sp.getInt(key, 0);
        }
        return intValue;
    }


    public static void putString(String key, String value) {
        if (!TextUtils.isEmpty(key)) {
            SharedPreferences.Editor edit = getPrefs().edit();
            edit.putString(key, value).apply();
        }
    }

    public static String getString(String key) {
        // A missing key gives an empty string.
        return getStringOrDefault(key, "");
    }

    public static String getStringOrDefault(String key, String defaultStringValue) {
        // With an empty key the result is an empty string, not defaultStringValue; for a non-empty
        // key that has no entry, the default is returned.
        String rValue = "";
        if (!TextUtils.isEmpty(key)) {
            SharedPreferences sp =  getPrefs();
            rValue = sp.getString(key, defaultStringValue);
        }
        return rValue;
    }
}
