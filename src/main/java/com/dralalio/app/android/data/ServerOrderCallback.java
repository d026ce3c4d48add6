/*
 * Parses a comment response for CommentListLoader and records each comment's position from its
 * JSON key. Entries under data.commentList are parsed with CYZSComment.parseObjectFromJSON, and
 * null results are dropped. A numeric key is stored as serverOrder, which ServerOrderComparator
 * sorts by. The result goes through ServerOrderUiTask on the UI thread when the loader has an
 * activity, and directly otherwise.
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

class ServerOrderCallback extends JsonResponseHandler {
    final CommentListLoader owner;
    final ResultCallback callback;
    final boolean append;

    ServerOrderCallback(CommentListLoader owner, ResultCallback callback, boolean append) {
        this.owner = owner;
        this.callback = callback;
        this.append = append;
    }

    @Override
    public void onSuccess(JSONObject json) {
        if (json == null)
            return;

        JSONObject dataObject = json.optJSONObject("data");
        ArrayList<CYZSComment> commentList = new ArrayList<>();
        // Missing data or commentList gives an empty page, still reported as a list result.
        if (dataObject != null && dataObject.optJSONObject("commentList") != null) {
            JSONObject mediaCommentData = dataObject.optJSONObject("commentList");
            Iterator<String> iterator = mediaCommentData.keys();
            while (iterator.hasNext()) {
                String commentKey = iterator.next();
                JSONObject commentObj = mediaCommentData.optJSONObject(commentKey);
                CYZSComment item = CYZSComment.parseObjectFromJSON(commentObj);
                if (item != null) {
                    try {
                        // Key "3" gives serverOrder 3. A key such as "a1" throws
                        // NumberFormatException, and the comment keeps whatever serverOrder it had
                        // after parsing.
                        item.serverOrder = Integer.parseInt(commentKey);
                    } catch (Exception e) {
                        // 键不是数字时保留默认顺序
                    }
                    // Added even when the key is not numeric, so such comments are still
                    // delivered.
                    commentList.add(item);
                }
            }
        }

        //有 Activity 时在主线程回调
        if (owner.activity != null) {
            // Posting to the UI thread also defers getAppendNum and getTotalNum until the task
            // runs.
            owner.activity.runOnUiThread(new ServerOrderUiTask(this, commentList));
        } else {
            callback.onResult(DataMessage.ofListNoJson(commentList.size(), owner.getAppendNum(append, commentList, 1), owner.getTotalNum(), owner.dataList));
        }
    }

    @Override
    public void onFailure(Throwable error, String rawData) {
        String msg = error.getMessage();
        callback.onResult(DataMessage.ofError(TextUtils.isEmpty(msg) ? "请求失败了，请重试~" : msg));
    }

    @Override
    public void onNetworkError(NetworkErrorException error) {
        callback.onResult(DataMessage.ofError("你的网络不太给力哦~"));
    }

    @Override
    public void onApiError(ControllerException error) {
        // Every API error is reported with the same not-logged-in message.
        callback.onResult(DataMessage.ofError("您还没有登录！"));
    }
}
