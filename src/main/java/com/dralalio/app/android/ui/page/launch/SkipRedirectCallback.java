/*
 * Response handler for the skip statistics request. It keeps the click listener but ignores both
 * success and failure, so the report never affects navigation.
 */
package com.dralalio.app.android.ui.page.launch;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class SkipRedirectCallback extends JsonResponseHandler {

    final SkipClickListener clickListener;

    SkipRedirectCallback(SkipClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(JSONObject response) {

    }

    @Override
    public void onFailure(Throwable error, String content) {

    }
}
