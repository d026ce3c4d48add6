/*
 * Turns a thread-list reply into a result for ManualListLoader's callback. Posts from
 * data.threadList are collected, share info is copied into the loader, and the result goes to the
 * callback, through the UI thread when the loader has an activity. A failure sends an error
 * message instead.
 */
package com.dralalio.app.android.ui.page.manual;

import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSPost;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class PostListCallback extends JsonResponseHandler{
    final ManualListLoader outer;
    final ResultCallback callback;
    final boolean isRefresh;
    PostListCallback(ManualListLoader outer, ResultCallback callback, boolean isRefresh){
        this.outer = outer;
        this.callback = callback;
        this.isRefresh = isRefresh;
    }
    @Override
    public void onSuccess(JSONObject jsonObject) {
        // Without a data object, an error result is delivered to callback.
        JSONObject data = jsonObject.optJSONObject("data");
        if (data != null){
            List posts = new ArrayList();
            // A null result from parseToList adds nothing, so the page is delivered empty.
            List<CYZSPost> threads = CYZSPost.parseToList(data.optJSONObject("threadList"), 0, 0);
            // Share fields are copied only while shareLink is still empty. The first reply that
            // carries a share link fixes them, and later pages do not overwrite them. A reply
            // whose shareLink is empty sets the other fields but leaves the next reply free to
            // replace them.
            if (TextUtils.isEmpty(outer.shareInfo.shareLink)){//设置分享
                JSONObject shareJson = data.optJSONObject("shareInfo");//分享
                if (shareJson != null){
                    outer.shareInfo.imageUrl = shareJson.optString("image");
                    outer.shareInfo.title = shareJson.optString("title");
                    outer.shareInfo.content = shareJson.optString("content");
                    outer.shareInfo.shareLink = shareJson.optString("shareLink");
                }
            }
            if (threads != null)
                posts.addAll(threads);
            if (outer.activity != null){
                // With an activity, PostListRunnable builds and delivers the result on the UI
                // thread. Without one, the same result is delivered directly from this method.
                outer.activity.runOnUiThread(new PostListRunnable(this, posts));
            } else {
                callback.onResult(DataMessage.ofListNoJson(posts.size(), outer.getAppendNum(isRefresh, posts, 1), outer.getTotalNum(), outer.dataList));
            }
        } else {
            callback.onResult(DataMessage.ofError("请求失败了，请重试~"));
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // The exception's own message is used when it has one; otherwise the generic retry text is
        // sent.
        final String errorMessage = error.getMessage();
        callback.onResult(DataMessage.ofError(TextUtils.isEmpty(errorMessage)?"请求失败了，请重试~":errorMessage));
    }
}
