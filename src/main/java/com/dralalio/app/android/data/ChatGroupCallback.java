/*
 * Handles the JSON reply of a chat-group list request made by ChatGroupDataAccessor.loadData. On
 * success it stores the unread count on the accessor and parses the "list" object into
 * CYZSChatGroup items. It then passes a list DataMessage to the ResultCallback, on the activity's
 * UI thread when one is set. On failure it reports an error message instead.
 */
package com.dralalio.app.android.data;

import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSChatGroup;
import com.dralalio.app.android.controller.JsonResponseHandler;

import java.util.ArrayList;

import org.json.JSONObject;

class ChatGroupCallback extends JsonResponseHandler {
    final ChatGroupDataAccessor accessor;
    final ResultCallback callback;
    /**
     * Holds the load-more flag from loadData, which getAppendNum receives.
     */
    final boolean refresh;

    ChatGroupCallback(ChatGroupDataAccessor dataAccessor, ResultCallback resultCallback, boolean refresh) {
        this.accessor = dataAccessor;
        this.callback = resultCallback;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // If the response or its "data" object is missing, the callback is not called at all.
        if (response != null) {
            JSONObject optJSONObject = response.optJSONObject("data");
            if (optJSONObject != null) {
                // The count is written on the current thread, before the UI-thread post, so it is
                // already set when the result arrives.
                this.accessor.unreadCount = optJSONObject.optInt("unreadCount");
                ArrayList groups = CYZSChatGroup.parseToList(optJSONObject.optJSONObject("list"));
                // With an activity the result is posted through ChatGroupUiRunnable. Without one,
                // onResult runs directly on whichever thread called onSuccess.
                if (this.accessor.activity != null) {
                    this.accessor.activity.runOnUiThread(new ChatGroupUiRunnable(this, groups));
                } else {
                    this.callback.onResult(DataMessage.ofListNoJson(groups.size(), this.accessor.getAppendNum(this.refresh, groups, 1), this.accessor.getTotalNum(), this.accessor.dataList));
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        String message = error.getMessage();
        ResultCallback resultCallback = this.callback;
        // An exception without a message, such as one built with no arguments, falls back to a
        // fixed retry text.
        if (TextUtils.isEmpty(message)) {
            message = "请求失败了，请重试~";
        }
        resultCallback.onResult(DataMessage.ofError(message));
    }
}
