/*
 * Receives the JSON response of the click-statistics request sent from VideoClickListener and
 * keeps a reference to that listener.
 */
package com.dralalio.app.android.ui.page.forum.detail;

import org.json.JSONObject;

import com.dralalio.app.android.controller.JsonResponseHandler;

class VideoActionCallback extends JsonResponseHandler {

    final VideoClickListener parent;

    VideoActionCallback(VideoClickListener s) {
        parent = s;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {

    }

    @Override
    public void onFailure(Throwable error, String content) {

    }

}
