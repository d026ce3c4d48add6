/*
 * JSON response handler with empty success and failure methods, so a request that uses it discards
 * both its result and any error.
 */
package com.dralalio.app.android.ui.page.main;

import org.json.JSONObject;

import com.dralalio.app.android.controller.JsonResponseHandler;

class MainJsonCallback extends JsonResponseHandler {
    final MainActivity mainActivity;

    MainJsonCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onSuccess(JSONObject object) {
    }

    @Override
    public void onFailure(Throwable e, String errorResponse) {
    }
}
