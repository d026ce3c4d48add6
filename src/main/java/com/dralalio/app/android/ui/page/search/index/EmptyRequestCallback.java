/*
 * JSON response handler holding a SearchActivity. Its onSuccess and onFailure overrides receive
 * the response or error and return without touching the activity.
 */
package com.dralalio.app.android.ui.page.search.index;

import org.json.JSONObject;

import com.dralalio.app.android.controller.JsonResponseHandler;

class EmptyRequestCallback extends JsonResponseHandler {
    final SearchActivity activity;

    EmptyRequestCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject res) {

    }

    @Override
    public void onFailure(Throwable throwable, String s) {

    }
}
