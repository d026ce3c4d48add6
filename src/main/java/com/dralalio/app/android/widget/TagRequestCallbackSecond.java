/*
 * Response handler for the second tag click stat; both outcomes are ignored, and the parent
 * listener is only stored.
 */
package com.dralalio.app.android.widget;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class TagRequestCallbackSecond extends JsonResponseHandler {

    final com.dralalio.app.android.widget.TagClickListenerSecond parent;

    TagRequestCallbackSecond(com.dralalio.app.android.widget.TagClickListenerSecond parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(JSONObject response) {
    }

    @Override
    public void onFailure(Throwable error, String content) {
    }
}
