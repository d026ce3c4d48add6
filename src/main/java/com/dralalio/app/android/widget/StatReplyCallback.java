/*
 * Response handler for the reply-click statistic sent by GotoCommentClickListener. Success only
 * writes a debug log line, and failures are dropped without any message.
 */
package com.dralalio.app.android.widget;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

class StatReplyCallback extends JsonResponseHandler {
    final GotoCommentClickListener clickListener;

    StatReplyCallback(GotoCommentClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(JSONObject response) {
        LogUtil.debug("---> 统计点击查看回帖");
    }

    @Override
    public void onFailure(Throwable error, String content) {

    }
}
