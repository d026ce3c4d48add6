/*
 * Response handler for the video-play statistic that ignores both success and failure, so the
 * result never affects the UI.
 */
package com.dralalio.app.android.ui.page.forum.commentpost.vh;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class VideoPlayStatCallback extends JsonResponseHandler {
  final VideoPlayClickListener outer;
  VideoPlayStatCallback(VideoPlayClickListener outer) { this.outer = outer; }
  @Override public void onSuccess(JSONObject response) {}
  @Override public void onFailure(Throwable e, String errorResp) {}
}
