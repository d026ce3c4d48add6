/*
 * Response handler that ignores both success and failure, so a request can be sent without acting
 * on its result.
 */
package com.dralalio.app.android.utils;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

final class NoopLogCallback extends JsonResponseHandler {
    @Override
    public void onSuccess(JSONObject response) {
    }

    @Override
    public void onFailure(Throwable e, String content) {
    }
}
