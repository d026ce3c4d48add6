/*
 * Receives the result of the tag-click statistic request. Both handlers are empty, so a success or
 * an error changes nothing on screen.
 */
package com.dralalio.app.android.ui.page.collocation.report;

import org.json.JSONObject;

import com.dralalio.app.android.controller.JsonResponseHandler;

class TagRequestCallback extends JsonResponseHandler {
    final TagClickListener parent;

    TagRequestCallback(TagClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(JSONObject bean) {
    }

    @Override
    public void onFailure(Throwable error, String errMsg) {
    }
}
