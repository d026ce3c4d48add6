/*
 * Parses one page of replies for ReplyDataSource and passes it to ReplyUiTask on the owner's
 * activity UI thread. Failures are reported with status 3 and a message.
 */
package com.dralalio.app.android.data;

import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSReply;
import com.dralalio.app.android.controller.JsonResponseHandler;

import java.util.List;

import org.json.JSONObject;

class ReplyResponseHandler extends JsonResponseHandler {

    final ReplyDataSource owner;
    final boolean refresh;
    final ResultCallback callback;

    ReplyResponseHandler(ReplyDataSource source , boolean refresh , ResultCallback callback) {
        this.owner = source;
        this.refresh = refresh;
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // A null response triggers no callback.
        if (jsonObject != null) {
            JSONObject dataObject = jsonObject.optJSONObject("data");
            // A missing data object passes null as the list source; the current page number goes
            // to the parser as well.
            List<CYZSReply> replyList = CYZSReply.parseToList(dataObject != null ? dataObject.optJSONObject("list") : null, owner.getCurrentPage());
            owner.activity.runOnUiThread(new ReplyUiTask(this , replyList));
        }
    }

    @Override
    public void onFailure(Throwable e, String errorResponse) {
        DataMessage message = new DataMessage();
        // Status 3 marks failure here; ReplyUiTask uses 1 for success.
        message.status = 3;
        String msg = e.getMessage();
        message.msg = TextUtils.isEmpty(msg) ? "请求失败了，请重试~" : msg;
        callback.onResult(message);
    }
}
