/*
 * Handles a JSON response by doing nothing, whether the request succeeds or fails.
 */
package com.dralalio.app.android.ui.adapter;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

/** 空响应回调 */
class NoopRequestCallback extends JsonResponseHandler {
    final SuitListDetailClickListener listener;
    NoopRequestCallback(SuitListDetailClickListener listener) { this.listener = listener; }
    /**
     * Both callbacks are empty, so neither a response body nor an error is acted on here.
     */
    @Override public void onSuccess(JSONObject object) {}
    @Override public void onFailure(Throwable error, String content) {}
}
