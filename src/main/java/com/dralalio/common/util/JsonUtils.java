/*
 * Parses JSON text into objects or arrays and flattens an object with integer keys into a
 * comma-separated string. parseObject and parseArray both pass the text to parseValue, which trims
 * it and reads one value with JSONTokener. Each keeps the result only if it has the requested
 * type, turning parse errors and type mismatches into null.
 */
package com.dralalio.common.util;

import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonUtils {

    /**
     * Every key must parse as an int, or NumberFormatException propagates; values are sorted by
     * numeric key and joined, e.g. {"2":"b","1":"a","10":"c"} gives "a,b,c". A null or empty
     * object gives "".
     */
    public static String joinValuesByKey(JSONObject jo) {
        ArrayList<JsonParam> params = new ArrayList<JsonParam>();
        StringBuilder s = new StringBuilder("");
        if (jo != null) {
            Iterator it = jo.keys();
            while (it.hasNext()) {
                String key = (String)it.next();
                JsonParam param = new JsonParam();
                param.value = jo.optString(key, "");
                param.key = Integer.parseInt(key);
                params.add(param);
            }
            Collections.sort(params, new JsonParamComparator());
            if (!params.isEmpty()) {
                for (JsonParam param1 : params) {
                    s.append(param1.value).append(",");
                }
            }
            // Drops the comma appended after the last value.
            if (s.length() > 0) {
                return s.substring(0, s.length() - 1);
            }
        }
        return "";
    }


    public static JSONObject parseObject(String content) {
        if (TextUtils.isEmpty(content))
            return null;
        // Below API 14 a leading byte-order mark character is stripped before tokenizing.
        if (Build.VERSION.SDK_INT < 14)
            if (content.startsWith("\ufeff"))
                content = content.substring(1);
        try {
            Object object = parseValue(content);
            return (object instanceof JSONObject) ? (JSONObject) object : null;
        } catch (JSONException ex) {

        }
        return null;
    }

    /**
     * 解析为JSONArray
     *
     * @param content
     *            合法的JSON数组格式字符串
     * @return JSONArray如果解析失败，则返回null
     */
    public static JSONArray parseArray(String content) {
        if (TextUtils.isEmpty(content))
            return null;
        try {
            Object object = parseValue(content);
            return (object instanceof JSONArray) ? (JSONArray) object : null;
        } catch (JSONException ex) {

        }
        return null;
    }

    private static Object parseValue(String content) throws JSONException {
        content = content.trim();
        JSONTokener tokener = new JSONTokener(content);
        Object result = tokener.nextValue();
        // If nextValue returns null the trimmed text is returned instead; it is neither a
        // JSONObject nor a JSONArray, so both callers then give null.
        return result != null ? result : content;
    }
}
