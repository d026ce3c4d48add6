/*
 * Response handler sent with the statistics request for an external-app click; onSuccess receives
 * the JSON reply, onFailure the error and body text, and the listener that sent the request is
 * kept in parent.
 */
package com.dralalio.app.android.ui.page.user.home.vh;

import org.json.JSONObject;

import com.dralalio.app.android.controller.JsonResponseHandler;

/**
 * 外部app点击统计的回调，结果未使用
 */
class ExternalAppCallback extends JsonResponseHandler{

    final ExternalAppClickListener parent;

    ExternalAppCallback(ExternalAppClickListener cl) {
        this.parent = cl;
    }

    @Override
    public void onSuccess(JSONObject response) {

    }

    @Override
    public void onFailure(Throwable error, String content) {

    }

}
