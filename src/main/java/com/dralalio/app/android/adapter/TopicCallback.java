/*
 * Response handler for the topic click statistics request; both callbacks are empty, so that
 * request's outcome is ignored.
 */
package com.dralalio.app.android.adapter;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class TopicCallback extends JsonResponseHandler {
    final TopicClickListener parent;

    TopicCallback(TopicClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(JSONObject response) {

    }

    @Override
    public void onFailure(Throwable error, String content) {

    }
}
