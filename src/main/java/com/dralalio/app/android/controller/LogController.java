/*
 * Forwards tracking log parameters to the log.track endpoint through the inherited postShopping,
 * using one lazily created shared instance.
 */
package com.dralalio.app.android.controller;

import android.content.Context;

import com.loopj.android.http.RequestParams;

public class LogController extends BaseController {

    private static LogController instance = null;


    public LogController(Context context) {
        super(context);
    }

    public static LogController getInstance(Context context) {
        if (instance == null) {
            instance = new LogController(context);
        }
        return instance;
    }

    public void trackLog(RequestParams params, JsonResponseHandler jsonResponseHandler) {
        // The caller's params are passed as given; nothing is added or checked here.
        postShopping("log.track", params, jsonResponseHandler);
    }
}
