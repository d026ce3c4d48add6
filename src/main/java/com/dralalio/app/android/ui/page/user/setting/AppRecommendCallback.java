/*
 * Response handler for AppRecommendActivity. Its onSuccess and onFailure bodies are empty, so
 * neither outcome reads the response or changes the activity.
 */
package com.dralalio.app.android.ui.page.user.setting;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class AppRecommendCallback extends JsonResponseHandler {
    final AppRecommendActivity activity;

    AppRecommendCallback(final AppRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
    }

    @Override
    public void onFailure(Throwable throwable, String s) {

    }
}
