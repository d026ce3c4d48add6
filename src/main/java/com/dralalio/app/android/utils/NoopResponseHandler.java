/*
 * Ignores both success and failure replies; SuitCollectHelper passes it for the click statistics
 * request.
 */
package com.dralalio.app.android.utils;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

final class NoopResponseHandler extends JsonResponseHandler {

    @Override
    public void onSuccess(JSONObject response) {

    }

    @Override
    public void onFailure(Throwable e, String errorResponse) {
    }

}
