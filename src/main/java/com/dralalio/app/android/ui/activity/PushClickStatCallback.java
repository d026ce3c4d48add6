/*
 * Response handler for a push-click statistics request from NewsAgentActivity. Success only writes
 * a debug log line and failure is ignored, so the result never reaches the UI.
 */
package com.dralalio.app.android.ui.activity;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

class PushClickStatCallback extends JsonResponseHandler {
    final NewsAgentActivity activity;

    PushClickStatCallback(NewsAgentActivity newsAgentActivity) {
        super();
        activity = newsAgentActivity;
    }

    @Override
    public void onFailure(Throwable error, String code) {
    }

    @Override
    public void onSuccess(JSONObject response) {
        LogUtil.debug(" 推送点击提醒统计  ");
    }
}
