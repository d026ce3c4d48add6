/*
 * JsonResponseHandler whose success and failure handlers are both empty, for requests whose
 * response needs no handling.
 */
package com.dralalio.app.android.ui.dialog;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

public final class NoOpApiCallback extends JsonResponseHandler {
    public NoOpApiCallback() {
    }

    @Override
    public void onSuccess(JSONObject response) {
    }

    @Override
    public void onFailure(Throwable error, String message) {
    }
}
