/*
 * Response handler whose success and failure callbacks both do nothing, so a request sent with it
 * has no follow-up.
 */
package com.dralalio.app.android.ui.page.suit.detail;

import org.json.JSONObject;

import com.dralalio.app.android.controller.JsonResponseHandler;

class NoOpResponseCallback extends JsonResponseHandler {
    final DetailLinkClickListener parent;

    NoOpResponseCallback(DetailLinkClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(JSONObject response) {
    }

    /**
     * Errors are dropped here, so the caller gets no signal when the request fails.
     */
    @Override
    public void onFailure(Throwable e, String errorResponse) {
    }
}
