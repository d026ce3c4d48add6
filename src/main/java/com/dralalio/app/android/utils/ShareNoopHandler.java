package com.dralalio.app.android.utils;

import org.json.JSONObject;

import com.dralalio.app.android.controller.JsonResponseHandler;

/**
 * Ignores both success and failure of statistic requests.
 */
final class ShareNoopHandler extends JsonResponseHandler {
    ShareNoopHandler() {
    }

    @Override
    public void onSuccess(JSONObject response) {
    }

    @Override
    public void onFailure(Throwable error, String content) {
    }
}
