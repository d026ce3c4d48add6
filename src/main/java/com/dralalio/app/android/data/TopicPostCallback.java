/*
 * Handles the reply to a topic's post list request. On success it parses data.list into posts
 * using the source's currentPage and posts a TopicPostUpdater to the UI thread. On failure it
 * reports status 3 with the exception message or a fixed retry text.
 */
package com.dralalio.app.android.data;

import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSPost;
import com.dralalio.app.android.controller.JsonResponseHandler;

import java.util.List;

import org.json.JSONObject;

class TopicPostCallback extends JsonResponseHandler {
    final TopicPostDataSource owner;
    final boolean refresh;
    final ResultCallback callback;


    TopicPostCallback(final TopicPostDataSource owner, final boolean refresh, ResultCallback callback) {
        this.owner = owner;
        this.refresh = refresh;
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // A null response reaches no callback, so the caller gets no result.
        if (null != response) {
            JSONObject dataJson = response.optJSONObject("data");
            // A missing data object passes a null list to parseToList instead of failing here.
            JSONObject listJson = dataJson != null ? dataJson.optJSONObject("list") : null;
            final List<CYZSPost> posts = CYZSPost.parseToList(listJson, owner.currentPage, 0);
            owner.activity.runOnUiThread(new TopicPostUpdater(this, posts));
        }
    }


    @Override
    public void onFailure(final Throwable e, final String responseString) {
        DataMessage result = new DataMessage();
        result.status = 3;
        String msg = e.getMessage();
        if (TextUtils.isEmpty(msg)) {
            msg = "请求失败了，请重试~";
        }
        result.msg = msg;
        callback.onResult(result);
    }
}
