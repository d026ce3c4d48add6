/*
 * Issues talent-related server requests. Each method builds RequestParams, with numbers sent as
 * strings, and posts them to a named method through postDefault, which delivers the reply to the
 * caller's handler. Style list requests translate a style label into a numeric code first, using a
 * static table.
 */
package com.dralalio.app.android.controller;

import android.content.Context;

import com.loopj.android.http.RequestParams;

import java.util.HashMap;

public class TalentController extends BaseController {

    /**
     * Filled once at class load. Keys are the style labels callers pass to fetchStyleList, and
     * values are the codes 1 to 5 that the server receives.
     */
    private static final HashMap<String,Integer> styleCodes = new HashMap<String, Integer>();
    static {
        styleCodes.put("甜美", 1);
        styleCodes.put("复古", 2);
        styleCodes.put("日韩", 3);
        styleCodes.put("欧美", 4);
        styleCodes.put("轻熟", 5);
    }

    public TalentController(Context context) {
        super(context);
    }

    public final void fetchApplyStatus(JsonResponseHandler callback) {
        postDefault("talent.getApplyStatus", new RequestParams(), callback);
    }

    public final void applyForTalent(JsonResponseHandler callback) {
        postDefault("talent.apply", new RequestParams(), callback);
    }

    public final void fetchWeekTopUserList(int page, JsonResponseHandler callback) {
        RequestParams params = new RequestParams();
        params.put("page", String.valueOf(page));
        // These two leaderboard lists always request 20 per page, while the other list methods use
        // the caller's pageSize.
        params.put("pageSize", "20");
        postDefault("talent.getWeekTopUserList", params, callback);
    }

    public final void fetchTopUserList(int page, JsonResponseHandler callback) {
        RequestParams params = new RequestParams();
        params.put("page", String.valueOf(page));
        params.put("pageSize", "20");
        postDefault("talent.getTopUserList", params, callback);
    }

    public final void fetchStyleList(String style, int page, int pageSize, JsonResponseHandler callback) {
        RequestParams params = new RequestParams();
        // A label missing from the table gives null, which the string concatenation sends as the
        // text "null".
        params.put("style", styleCodes.get(style)+"");
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        postDefault("talent.getStyleList", params, callback);
    }

    public final void fetchRoleList(int role, int page, int pageSize, JsonResponseHandler callback) {
        RequestParams params = new RequestParams();
        // The role number is sent as given, with no mapping like the one used for style.
        params.put("role", String.valueOf(role));
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        postDefault("talent.getRoleList", params, callback);
    }

    public final void fetchNewUserList(int page, int pageSize, JsonResponseHandler callback) {
        RequestParams params = new RequestParams();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        postDefault("talent.getNewUserList", params, callback);
    }

    public final void fetchDailyRecommendList(int page, int pageSize, JsonResponseHandler callback) {
        RequestParams params = new RequestParams();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        postDefault("talent.getDailyRecommendList", params, callback);
    }
}
