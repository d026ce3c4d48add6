/*
 * Response handler for a second push-click statistics request from NewsAgentActivity, shaped like
 * PushClickStatCallback. Success writes only a debug log line and failure is ignored.
 */
package com.dralalio.app.android.ui.activity;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

class XiaomiPushStatCallback extends JsonResponseHandler {
    final NewsAgentActivity activity;

    XiaomiPushStatCallback(NewsAgentActivity newsAgentActivity) {
        super();
        activity = newsAgentActivity;
    }

    @Override
    public void onFailure(Throwable error, String code) {
    }

    @Override
    public void onSuccess(JSONObject response) {
        LogUtil.debug(" 小米推送点击统计  ");
    }
}
