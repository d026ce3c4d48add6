/*
 * Handles the JSON response of a media comment request made for a MediaCommentDataAccessor. Each
 * entry of data.commentList is parsed with CYZSComment.parseMediaCommentFromJSON, and entries that
 * parse to null are skipped. One list message is then reported, through CommentTimeUiTask on the
 * main thread when the accessor has an activity, and directly otherwise. Request failures, network
 * errors and API errors each become an error message, and a null response produces no callback at
 * all.
 */
package com.dralalio.app.android.data;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.controller.ControllerException;
import com.dralalio.app.android.controller.JsonResponseHandler;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

class CommentTimeCallback extends JsonResponseHandler {
    final MediaCommentDataAccessor loader;
    final ResultCallback callback;
    final boolean append;

    CommentTimeCallback(MediaCommentDataAccessor loader, ResultCallback callback, boolean append) {
        this.loader = loader;
        this.callback = callback;
        this.append = append;
    }

    @Override
    public void onSuccess(JSONObject json) {
        if (json != null) {
            JSONObject dataObject = json.optJSONObject("data");
            ArrayList<CYZSComment> commentList = new ArrayList<>();
            // A missing data object or commentList leaves the list empty, so a zero-count list
            // result is still reported instead of an error.
            if (dataObject != null && dataObject.optJSONObject("commentList") != null) {
                JSONObject mediaCommentData = dataObject.optJSONObject("commentList");
                Iterator<String> iterator = mediaCommentData.keys();
                while (iterator.hasNext()) {
                    JSONObject commentObj = mediaCommentData.optJSONObject(iterator.next());
                    CYZSComment item = CYZSComment.parseMediaCommentFromJSON(commentObj);
                    if (item != null) {
                        commentList.add(item);
                    }
                }
            }

            //有 Activity 时在主线程回调
            if (loader.activity != null) {
                // Posting to the activity keeps onResult on the UI thread, and getAppendNum then
                // runs only when the task executes. Both paths pass 1, the status ofListNoJson
                // sets, and send the accessor's dataList rather than the parsed page.
                loader.activity.runOnUiThread(new CommentTimeUiTask(this, commentList));
            } else
                callback.onResult(DataMessage.ofListNoJson(commentList.size(), loader.getAppendNum(append, commentList, 1), loader.getTotalNum(), loader.dataList));
        }
    }

    @Override
    public void onFailure(Throwable error, String rawData) {
        // Uses the exception's message when it has one, and a generic retry prompt when it is null
        // or empty.
        String msg = error.getMessage();
        callback.onResult(DataMessage.ofError(TextUtils.isEmpty(msg) ? "请求失败了，请重试~" : msg));
    }

    @Override
    public void onNetworkError(NetworkErrorException error) {
        callback.onResult(DataMessage.ofError("你的网络不太给力哦~"));
    }

    @Override
    public void onApiError(ControllerException error) {
        // Every API error is reported with the same not-logged-in message, whatever the error
        // itself says.
        callback.onResult(DataMessage.ofError("您还没有登录！"));
    }
}
