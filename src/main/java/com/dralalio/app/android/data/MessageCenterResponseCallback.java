/*
 * Parses a notice-list reply for MessageCenterPageLoader from its data object and merges it with
 * getAppendNum at status 1, on the activity's UI thread when one is set. A null response or a
 * missing data object sends nothing; a failure sends the exception's message or a default text.
 */
package com.dralalio.app.android.data;

import android.text.TextUtils;

import com.dralalio.app.android.bean.MessageCenter;
import com.dralalio.app.android.controller.JsonResponseHandler;

import java.util.ArrayList;

import org.json.JSONObject;

class MessageCenterResponseCallback extends JsonResponseHandler {

    final MessageCenterPageLoader owner;
    final ResultCallback callback;
    final boolean refresh;

    MessageCenterResponseCallback(MessageCenterPageLoader owner, ResultCallback resultCallback, boolean refresh) {
        this.owner = owner;
        this.callback = resultCallback;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(JSONObject response) {
        if (response != null) {
            JSONObject data = response.optJSONObject("data");
            if (data != null) {
                ArrayList<MessageCenter> commends = new ArrayList<>();
                ArrayList<MessageCenter> getCommends = MessageCenter.parseJsonToList(data);
                // A null or empty parse leaves commends empty, and that empty result is still
                // delivered.
                if (getCommends != null && !getCommends.isEmpty()) {
                    commends.addAll(getCommends);
                }

                if (owner.activity != null) {
                    owner.activity.runOnUiThread(new MessageCenterUiRunnable(MessageCenterResponseCallback.this, commends));
                    // Returns so that only the UI runnable delivers the result.
                    return;
                }
                callback.onResult(DataMessage.ofListNoJson(commends.size(), owner.getAppendNum(refresh, commends, 1), owner.getTotalNum(), owner.dataList));
            }
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        String eMsg = error.getMessage();
        callback.onResult(DataMessage.ofError(TextUtils.isEmpty(eMsg) ? "请求失败了，请重试~" : eMsg));
    }
}
