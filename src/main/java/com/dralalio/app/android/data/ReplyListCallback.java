/*
 * Parses the reply for one page of the replies fetched by getMineReplies and hands them to
 * ReplyListDeliverTask on the UI thread. Failures reach the callback as status 3 messages.
 */
package com.dralalio.app.android.data;

import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSReply;
import com.dralalio.app.android.controller.JsonResponseHandler;

import java.util.List;

import org.json.JSONObject;

class ReplyListCallback extends JsonResponseHandler {
    final ReplyListLoader outer;
    final boolean refresh;
    final ResultCallback callback;

    ReplyListCallback(ReplyListLoader loader, boolean refresh, ResultCallback callback) {
        this.outer = loader;
        this.refresh = refresh;
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject json) {
        if (json != null) {
            JSONObject data = json.optJSONObject("data");
            // A missing data object passes null to parseToList along with the loader's
            // currentPage.
            List<CYZSReply> replies = CYZSReply.parseToList(data != null ? data.optJSONObject("list") : null, outer.currentPage);

            // 切换到UI线程，下发数据
            outer.activity.runOnUiThread(new ReplyListDeliverTask(this, replies));
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // Status 3 marks a failure. An empty or null exception message is replaced by the default
        // retry text.
        DataMessage data = new DataMessage();
        data.status = 3;
        String errorMsg = error.getMessage();
        data.msg = TextUtils.isEmpty(errorMsg) ? "请求失败了，请重试~" : errorMsg;
        callback.onResult(data);
    }
}
