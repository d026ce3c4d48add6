package com.dralalio.app.android.ui.base.activity;

import com.dralalio.app.android.controller.ApiCallback;

import org.json.JSONObject;

/**
 * Callback that ignores both success and failure, for requests whose response needs no handling.
 */
class BaseActivityApiCallback extends ApiCallback {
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
