/*
 * Requests puzzle-suit lists through postDefault, sending page and limit as strings, with
 * getInstance holding one shared controller.
 */
package com.dralalio.app.android.controller;

import android.content.Context;

import com.loopj.android.http.RequestParams;

/**
 * 拼图搭配Controller
 */
public class TilingSuitController extends BaseController {

    private static TilingSuitController instance = null;

    public TilingSuitController(Context context) {
        super(context);
    }

    public static TilingSuitController getInstance(Context context) {
        // The context is stored as passed, not as its application context, and the first call's
        // context is kept for every later call.
        if (instance == null)
            instance = new TilingSuitController(context);
        return instance;
    }

    /**
     * 获取最新拼图搭配
     */
    public void getNewly(int page, int limit, JsonResponseHandler responseCallback) {
        RequestParams params = new RequestParams();
        params.put("page", String.valueOf(page));
        // The page size goes under the key "limit", not "pageSize" as in the beauty-suit requests.
        params.put("limit", String.valueOf(limit));
        postDefault("tilingSuit.getNewly", params, responseCallback);
    }

    /**
     * 获取拼图搭配周榜
     */
    public void getWeekly(int page, int limit, JsonResponseHandler responseCallback) {
        RequestParams params = new RequestParams();
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(limit));
        postDefault("tilingSuit.getWeekly", params, responseCallback);
    }

}
