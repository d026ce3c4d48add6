/*
 * Requests the current location from the server through postDefault with empty parameters; results
 * come back only through the handler.
 */
package com.dralalio.app.android.controller;

import android.content.Context;

import com.loopj.android.http.RequestParams;

public class LocationController extends BaseController {

    private static LocationController instance = null;


    public LocationController(Context context) {
        super(context);
    }


    public void getLocation(JsonResponseHandler jsonResponseHandler) {
        RequestParams params = new RequestParams();
        postDefault("location.get", params, jsonResponseHandler);
    }
}
