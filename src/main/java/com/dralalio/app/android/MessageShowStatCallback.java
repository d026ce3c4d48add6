/*
 * Receives the reply to the banner display statistic sent by MessageNotifier.show; it logs on
 * success and does nothing on failure.
 */
package com.dralalio.app.android;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

class MessageShowStatCallback extends JsonResponseHandler {
    final MessageNotifier owner;

    MessageShowStatCallback(MessageNotifier owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(JSONObject response) {
        LogUtil.debug("---> 统计消息提醒出现次数统计");
    }

    @Override
    public void onFailure(Throwable e, String response) {

    }
}
