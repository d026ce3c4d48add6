/*
 * Response handler given to the video play statistic request. Both callbacks discard what they
 * receive, so the request's outcome is not acted on.
 */
package com.dralalio.app.android.ui.page.fashion.detail.viewholder;

import org.json.JSONObject;

import com.dralalio.app.android.controller.JsonResponseHandler;

/**
 * 视频播放回调
 */
class VideoPlayCallback extends JsonResponseHandler {

    final VideoPlayClickListener parent;

    VideoPlayCallback(VideoPlayClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(JSONObject response) {
    }

    @Override
    public void onFailure(Throwable throwable, String errorMsg) {
    }
}
