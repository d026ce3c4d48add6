/*
 * Sends an ad-click report with the advert id and a numeric type, through the session-bearing
 * default path.
 */
package com.dralalio.app.android.controller;

import android.content.Context;

import com.loopj.android.http.RequestParams;

public class AdvertController extends BaseController {
    private static AdvertController instance = null;

    public AdvertController(Context context) {
        super(context);
    }

    /**
     * A lazy singleton. The context from the first call is kept, and any context passed on later
     * calls is ignored.
     */
    public static AdvertController getInstance(Context context) {
        if (instance == null) {
            instance = new AdvertController(context);
        }
        return instance;
    }

    public void clickAdvert(String advertId, int type, JsonResponseHandler jsonHandler) {
        RequestParams param = new RequestParams();
        param.put("advertisementId", advertId);
        param.put("type", String.valueOf(type));
        postDefault("advertisement.click", param, jsonHandler);
    }
}
