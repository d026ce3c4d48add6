/*
 * Handles the server response to a reply upload and reports the result to PostProgressLayout's
 * handler. When data.success is true, it deletes the thread's draft, stores replyId in
 * layout.token, sends message 102 with thread_id and floor, and broadcasts reply success. A false
 * flag, an exception while parsing, a request failure and a network error all send message 103
 * with an error text in obj.
 */
package com.dralalio.app.android.widget;

import android.accounts.NetworkErrorException;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.ForumController;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.utils.DraftStoreUtils;

import org.json.JSONObject;

class PostReplyCallback extends JsonResponseHandler {
    final PostProgressLayout layout;

    PostReplyCallback(PostProgressLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onSuccess(JSONObject response) {

        try {
            // If data is missing, this line throws, and the catch below turns that into the same
            // 103 failure message.
            if (response.optJSONObject("data").optBoolean("success")) {
                // 删除草稿
                DraftStoreUtils.submitDraftFlush(DraftStoreUtils.createDraftStore(layout.postBean.threadId));
                // The draft is flushed before the reply is parsed, so a later parse error still
                // leaves the draft deleted.
                JSONObject replyObj = response.optJSONObject("data")
                        .optJSONObject("reply");
                // 获得回帖唯一标志
                layout.token = replyObj.optString("replyId");
                // 获得跳转到评论详情需要的楼层以及帖子唯一ID
                int floor = replyObj.optInt("floor");
                // Message 102 carries the thread id and floor in a Bundle. A missing floor arrives
                // as 0 because optInt defaults to 0.
                Message msg = Message.obtain();
                msg.what = 102;
                Bundle bundle = new Bundle();
                bundle.putString("thread_id", layout.postBean.threadId);
                bundle.putInt("floor", floor);
                msg.setData(bundle);
                layout.handler.sendMessage(msg);

                // 发送回帖成功广播
                BroadcastSender.sendReplyThreadSuccessBroadcast(layout.postBean.threadId);
            } else {
                Message msg = Message.obtain();
                msg.what = 103;
                msg.obj = "回帖失败";
                layout.handler.sendMessage(msg);
            }


        } catch (Exception e) {
            e.printStackTrace();
            Message msg = Message.obtain();
            msg.what = 103;
            msg.obj = "回帖失败";
            layout.handler.sendMessage(msg);
        }
    }

    @Override
    public void onFailure(Throwable error, String errorMessage) {
        // The throwable's own message is preferred; when it is null or empty, the error_msg
        // resource is used instead.
        String errMsg = error.getMessage();
        Message msg = Message.obtain();
        msg.what = 103;
        if (TextUtils.isEmpty(errMsg)) {
            msg.obj = layout.getContext().getString(R.string.error_msg);
        } else {
            msg.obj = errMsg;
        }
        layout.handler.sendMessage(msg);

        ForumController.getInstance(AppContext.baseContext).cancelRequests();
    }

    @Override
    public void onNetworkError(NetworkErrorException exception) {
        Message msg = Message.obtain();
        msg.what = 103;
        msg.obj = layout.getContext().getString(R.string.error_msg);
        layout.handler.sendMessage(msg);
    }
}
