/*
 * Receives the response of the statistics call made when a media row's topic label is tapped; both
 * handlers are empty, so the result is dropped.
 */
package com.dralalio.app.android.adapter;

import org.json.JSONObject;

import com.dralalio.app.android.controller.JsonResponseHandler;

class TopicRequestCallback extends JsonResponseHandler {

    final MediaTopicClickListener owner;

    TopicRequestCallback(MediaTopicClickListener owner) {


        this.owner = owner;
    }

    @Override
    public void onSuccess(JSONObject response) {


    }

    @Override
    public void onFailure(Throwable error, String content) {


    }
}
