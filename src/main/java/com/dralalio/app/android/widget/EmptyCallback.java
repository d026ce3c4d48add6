/*
 * Response handler with empty success and failure methods, used where a request's result needs no
 * handling.
 */
package com.dralalio.app.android.widget;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class EmptyCallback extends JsonResponseHandler {
    final AnomalyLinkClickListener parent;

    EmptyCallback(AnomalyLinkClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(JSONObject response) {

    }

    @Override
    public void onFailure(Throwable error, String errorMessage) {

    }
}
