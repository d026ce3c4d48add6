// Stand-in for the helpers the first commit's copy of the Tencent MID (device id) SDK calls under the
// name com.tencent.mid.MidUtil (the SDK's util class): checks, ids and text coding.
package com.tencent.mid;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/** Utility methods of the MID SDK. */
final class MidUtil {
    private MidUtil() {
    }

    /** Puts the value under the key when it is not empty. */
    static void a(JSONObject json, String key, String value) throws JSONException {
        if (a(value)) {
            json.put(key, value);
        }
    }

    /** True for a non-empty string. */
    static boolean a(String value) {
        return value != null && value.trim().length() != 0;
    }

    /** True for a valid mid: 40 characters. */
    static boolean b(String mid) {
        return mid != null && mid.trim().length() == 40;
    }

    /** True when the app holds the permission. */
    static boolean a(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Primary device id: the Android id. */
    static String a(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** Secondary device id: none is available to apps. */
    static String b(Context context) {
        return "";
    }

    /** Decodes stored text (Base64); null for null or undecodable text. */
    static String c(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        try {
            return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Encodes text for storage (Base64). */
    static String d(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
