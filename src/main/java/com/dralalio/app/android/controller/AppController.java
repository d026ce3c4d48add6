/*
 * Wraps the app-level server calls, such as startup, app info, the SSL method list, link
 * shortening and conversion, app lists and usage duration. Every call except reportDuration goes
 * through the default host. reportDuration uses the shopping host and version.
 */
package com.dralalio.app.android.controller;

import android.content.Context;

import com.loopj.android.http.RequestParams;

public class AppController extends BaseController {
    private static AppController instance = null;

    public AppController(Context context) {
        super(context);
    }

    /**
     * A lazy singleton. The first caller's context is the one every later caller shares.
     */
    public static AppController getInstance(Context context) {
        if (instance == null) {
            instance = new AppController(context);
        }
        return instance;
    }

    /**
     * The method name app.start contains the session-free entry "start". Startup is therefore sent
     * with basic params only, before any session needs to exist.
     */
    public void startApp(int deviceType, String clientVersion, int appId, String channel, JsonResponseHandler jsonHandler) {
        RequestParams param = new RequestParams();
        param.put("deviceType", String.valueOf(deviceType));
        param.put("clientVersion", clientVersion);
        param.put("appId", String.valueOf(appId));
        param.put("channel", channel);
        postDefault("app.start", param, jsonHandler);
    }

    public void getAppInfo(JsonResponseHandler jsonHandler) {
        RequestParams param = new RequestParams();
        postDefault("app.getInfo", param, jsonHandler);
    }

    public void getSslMethods(JsonResponseHandler jsonHandler) {
        RequestParams param = new RequestParams();
        postDefault("app.getSSLMethods", param, jsonHandler);
    }

    public void getShortLink(String link, JsonResponseHandler jsonHandler) {
        RequestParams param = new RequestParams();
        param.put("link", link);
        postDefault("app.getShortLink", param, jsonHandler);
    }

    public void getAppLink(String link, JsonResponseHandler jsonHandler) {
        RequestParams param = new RequestParams();
        param.put("link", link);
        postDefault("app.getAppLink", param, jsonHandler);
    }

    /**
     * Uses shopping mode, so the call goes to the shopping host (or its backup) with the shopping
     * version string. The ints are put directly rather than converted with String.valueOf as in
     * the other calls.
     */
    public void reportDuration(int startTime, int endTime, int duration, int type, String typeId, JsonResponseHandler jsonHandler) {
        RequestParams param = new RequestParams();
        param.put("startTime", startTime);
        param.put("endTime", endTime);
        param.put("duration", duration);
        param.put("type", type);
        param.put("typeId", typeId);
        postShopping("app.duration", param, jsonHandler);
    }

    /**
     * page and pageSize are passed through unchecked. For example, page 2 with pageSize 20 sends
     * page=2 and pageSize=20.
     */
    public void getApps(int page, int pageSize, JsonResponseHandler jsonHandler) {
        RequestParams param = new RequestParams();
        param.put("page", String.valueOf(page));
        param.put("pageSize", String.valueOf(pageSize));
        postDefault("app.getApps", param, jsonHandler);
    }

    public void getRecommendApps(JsonResponseHandler jsonHandler) {
        RequestParams param = new RequestParams();
        postDefault("app.getRecommendApp", param, jsonHandler);
    }
}
