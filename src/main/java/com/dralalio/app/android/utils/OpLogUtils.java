/*
 * Turns a string map into a JSON object string. It also builds an operation log request from the
 * caller's fields plus the current time, AppContext's user id, the app version and the fixed os
 * value android, then passes it to LogController's trackLog with a NoopLogCallback.
 */
package com.dralalio.app.android.utils;

import com.loopj.android.http.RequestParams;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.LogController;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志上传工具
 */
public class OpLogUtils {
    /**
     * 将map转成json字符串
     */
    public static String mapToJson(Map<String, String> params) {
        JSONObject json = new JSONObject();
        // A key JSONObject rejects, such as null, is printed and skipped while later entries still
        // go in; an empty map yields {}.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            try {
                json.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json.toString();
    }

    /**
     * 传给服务器的日志
     */
    public static void sendOpLog(String op, String fromOp, String root, String link, String name, String from, String duration, String preserve) {
        RequestParams params = new RequestParams();
        // Epoch milliseconds as a decimal string.
        params.put("time", String.valueOf(System.currentTimeMillis()));
        params.put("uid", AppContext.userId);
        params.put("op", op);
        params.put("fromOp", fromOp);
        params.put("root", root);
        params.put("link", link);
        params.put("name", name);
        params.put("from", from);
        params.put("duration", duration);
        params.put("os", "android");
        params.put("appversion", AppContext.version);
        params.put("preserve", preserve);

        LogController.getInstance(AppContext.baseContext).trackLog(params, new NoopLogCallback());
    }
}
