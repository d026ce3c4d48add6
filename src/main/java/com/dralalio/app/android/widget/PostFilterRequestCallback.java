/*
 * Response handler for the filter click stat request; success and failure are both ignored, and
 * the parent listener is only stored.
 */
package com.dralalio.app.android.widget;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class PostFilterRequestCallback extends JsonResponseHandler {

    final PostFilterClickListener parent;

    PostFilterRequestCallback(PostFilterClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(JSONObject response) {

    }

    @Override
    public void onFailure(Throwable error, String content) {

    }
}
