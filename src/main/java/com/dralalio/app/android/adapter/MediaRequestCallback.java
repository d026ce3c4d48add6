/*
 * Receives the response of the statistics call made by requestMedia; the success and failure
 * handlers both do nothing, so the outcome has no visible effect.
 */
package com.dralalio.app.android.adapter;

import org.json.JSONObject;

import com.dralalio.app.android.controller.JsonResponseHandler;

class MediaRequestCallback extends JsonResponseHandler {

    final FashionTopicAdapter adapter;

    MediaRequestCallback(FashionTopicAdapter adapter) {


        this.adapter = adapter;
    }

    @Override
    public void onSuccess(JSONObject response) {
    }

    @Override
    public void onFailure(Throwable error, String content) {

    }
}
