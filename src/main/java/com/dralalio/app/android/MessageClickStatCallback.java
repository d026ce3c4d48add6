/*
 * Receives the reply to the banner click statistic: success is only logged and failure is ignored,
 * so the result never changes what the user sees.
 */
package com.dralalio.app.android;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

class MessageClickStatCallback extends JsonResponseHandler {
    final MessageClickListener listener;

    MessageClickStatCallback(MessageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(JSONObject response) {
        LogUtil.debug("---> 统计通过消息提醒跳去对话页面统计");
    }

    @Override
    public void onFailure(Throwable e, String response) {

    }
}
