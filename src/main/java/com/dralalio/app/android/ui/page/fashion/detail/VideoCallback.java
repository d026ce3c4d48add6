/*
 * Response handler passed with the video click statistic request; onSuccess and onFailure both
 * ignore their arguments, so the request's outcome is dropped.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import org.json.JSONObject;

import com.dralalio.app.android.controller.JsonResponseHandler;

class VideoCallback extends JsonResponseHandler {
    final VideoClickListener owner;

    VideoCallback(VideoClickListener videoclicklistener) {
        owner = videoclicklistener;
    }

    @Override
    public void onSuccess(JSONObject jsonobject) {
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
    }
}
