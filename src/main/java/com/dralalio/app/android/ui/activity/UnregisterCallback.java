package com.dralalio.app.android.ui.activity;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

/**
 * Result of the push unregistration sent on logout; nothing is done with either outcome.
 */
class UnregisterCallback extends JsonResponseHandler {
    final BaseActivity activity;

    UnregisterCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject json) {
    }

    @Override
    public void onFailure(Throwable error, String content) {
    }
}
