/*
 * Requests the recommended-user list. This is a session-bearing call with no params beyond those
 * added by postDefault.
 */
package com.dralalio.app.android.controller;

import android.content.Context;

import com.loopj.android.http.RequestParams;

public class BusinessController extends BaseController {
    private static BusinessController instance = null;

    public BusinessController(Context context) {
        super(context);
    }

    /**
     * A lazy singleton that keeps the context from its first call.
     */
    public static BusinessController getInstance(Context context) {
        if (instance == null) {
            instance = new BusinessController(context);
        }
        return instance;
    }

    public void getRecommendUserList(JsonResponseHandler jsonHandler) {
        RequestParams param = new RequestParams();
        postDefault("business.getRecommendUserList", param, jsonHandler);
    }
}
