/*
 * Response handler tied to a BaseActivity. Its success and failure callbacks are both empty, so
 * any API result passed to it is dropped with no effect.
 */
package com.dralalio.app.android.ui.base.activity;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class BaseActivityApiCallback extends JsonResponseHandler {
    final BaseActivity activity;

    BaseActivityApiCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject json) {

    }

    @Override
    public void onFailure(Throwable error, String content) {

    }
}
