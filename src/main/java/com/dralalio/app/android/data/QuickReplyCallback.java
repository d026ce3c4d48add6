/*
 * Parses quick-reply messages from "data.messages" and posts the result to the source's activity
 * UI thread through QuickReplyRunnable. A failure reports status 3 with the exception message or a
 * fixed fallback text.
 */
package com.dralalio.app.android.data;

import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSQuickReply;
import com.dralalio.app.android.controller.JsonResponseHandler;

import java.util.List;

import org.json.JSONObject;

class QuickReplyCallback extends JsonResponseHandler {
    final QuickReplySource source;
    final boolean isFirstpage;
    final ResultCallback callback;

    QuickReplyCallback(QuickReplySource source, boolean isFirstpage, ResultCallback callback) {
        this.source = source;
        this.isFirstpage = isFirstpage;
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject response) {
        if (response != null) {
            JSONObject data = response.optJSONObject("data");
            // A missing "data" object yields a null argument to parseToList here rather than an
            // exception.
            JSONObject obj = data != null ? data.optJSONObject("messages") : null;
            List<CYZSQuickReply> list = CYZSQuickReply.parseToList(obj);
            // There is no inline delivery path here, so the source must have an activity when a
            // response arrives.
            source.activity.runOnUiThread(new QuickReplyRunnable(this, list));

        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        DataMessage dataMessage = new DataMessage();
        dataMessage.status = 3;
        String msg = error.getMessage();
        dataMessage.msg = TextUtils.isEmpty(msg) ? "请求失败了，请重试~" : msg;
        callback.onResult(dataMessage);
    }
}
