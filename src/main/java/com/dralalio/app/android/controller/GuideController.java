/*
 * Reports a guide click to the server through the inherited postDefault, using a lazily created
 * shared instance.
 */
package com.dralalio.app.android.controller;

import android.content.Context;

import com.loopj.android.http.RequestParams;

public class GuideController extends BaseController {

    private static GuideController instance = null;


    public GuideController(Context context) {
        super(context);
    }

    /**
     * The first caller's context is kept.
     */
    public static GuideController getInstance(Context context) {
        if (instance == null) {
            instance = new GuideController(context);
        }
        return instance;
    }



    public void clickGuide(String type, int value, JsonResponseHandler mJsonResponseHandler) {
        RequestParams params = new RequestParams();
        // The string argument named type is sent as guideId, and the int value is sent as type.
        params.put("guideId", type);
        params.put("type", String.valueOf(value));
        postDefault("guide.click", params, mJsonResponseHandler);
    }
}
