/*
 * Parses one page of the comment response and reports it to the loader's callback. On success it
 * stores the "more comments" link on the owning request and collects the parsed comments. It
 * delivers the page on the UI thread when the request has an activity, or directly otherwise. Each
 * failure kind is reported as an error message.
 */
package com.dralalio.app.android.ui.page.goods.detail.comment;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.controller.ControllerException;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultCallback;
import com.dralalio.app.android.ui.page.goods.detail.bean.CommentMoreModel;
import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;

import org.json.JSONObject;

class CommentMoreCallback extends JsonResponseHandler {

    final CommentMoreRequest owner;
    final ResultCallback callback;
    /**
     * Receives the pullToRefresh flag from CommentMoreRequest.loadData and passes it to
     * getAppendNum.
     */
    final boolean append;

    CommentMoreCallback(CommentMoreRequest owner,ResultCallback callback,boolean append) {
        this.owner = owner;
        this.callback = callback;
        this.append = append;
    }

    @Override
    public void onSuccess(JSONObject result) {
        // A null result reports nothing to the callback.
        if (result != null) {
            // optString returns "" for a missing key, so a missing link or label leaves
            // commentMore unusable rather than null.
            JSONObject data = result.optJSONObject("data");
            String moreCommentLink = data.optString("moreCommentLink");
            String moreCommentContent = data.optString("moreCommentContent");
            // Stored on the request before the comments are delivered, so code that handles the
            // result can already read it.
            owner.commentMore  = new CommentMoreModel(moreCommentLink, moreCommentContent);
            final ArrayList<CYZSComment> commentList = new ArrayList<CYZSComment>();

            JSONObject list = data.optJSONObject("list");
            // The "list" value is a JSON object keyed by entry, not an array, so its keys are
            // walked. Entries that do not parse into a comment are skipped.
            for (Object each : CollectionUtils.toList(list.keys())) {
                JSONObject jsonObject = list.optJSONObject((String) each);
                CYZSComment cyzsComment = CYZSComment.parseObjectFromJSON(jsonObject, false);
                if (cyzsComment != null) {
                    commentList.add(cyzsComment);
                }
            }

            // With an activity the result is posted to its UI thread; without one, the callback
            // runs on whatever thread this handler was called on. Both branches build the same
            // message.
            if (owner.activity != null) {

                owner.activity.runOnUiThread(new CommentMoreUiRunnable(this,commentList));

            } else {
                // Reports the page size, the append count that getAppendNum gives for this page,
                // the total and the request's dataList.
                callback.onResult(DataMessage.ofListNoJson(commentList.size(), owner.getAppendNum(append ,commentList, 1), owner.getTotalNum(), owner.dataList));
            }

        }
    }

    @Override
    public void onFailure(Throwable e, String errorResponse) {

        String msg = e.getMessage();
        // Falls back to a fixed retry message when the exception has no message.
        if (TextUtils.isEmpty(msg)) {
            msg = "请求失败了，请重试~";
        }

        callback.onResult(DataMessage.ofError(msg));
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        callback.onResult(DataMessage.ofError("你的网络不太给力哦~"));
    }

    @Override
    public void onApiError(ControllerException e) {
        // Every API error is reported with the same not-logged-in message, whatever the exception
        // says.
        callback.onResult(DataMessage.ofError("您还没有登录！"));
    }

}
