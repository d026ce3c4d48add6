/*
 * Receives the reply to the video play statistic and does nothing on either success or failure, so
 * a failed statistic call has no visible effect.
 */
package com.dralalio.app.android.ui.page.brandstreet;

import org.json.JSONObject;

import com.dralalio.app.android.controller.JsonResponseHandler;

class VideoStatCallback extends JsonResponseHandler {

    final VideoClickListener parent;

    VideoStatCallback(VideoClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(JSONObject response) {

    }

    @Override
    public void onFailure(Throwable e, String message) {

    }

}
