/*
 * Parses one page of posts from data.list and posts them to the owning PostListDataSource's
 * activity on the UI thread. A failure reaches the callback as a DataMessage with status 3 and the
 * error text.
 */
package com.dralalio.app.android.data;

import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSPost;
import com.dralalio.app.android.controller.JsonResponseHandler;

import java.util.List;

import org.json.JSONObject;

class TopThreadCallback extends JsonResponseHandler {
    final PostListDataSource owner;
    final boolean refresh;
    final ResultCallback callback;


    TopThreadCallback(final PostListDataSource owner, final boolean refresh, final ResultCallback callback) {
        this.owner = owner;
        this.refresh = refresh;
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject response) {
        if (null != response) {
            JSONObject dataJson = response.optJSONObject("data");
            // A missing data object gives a null list, which is passed to parseToList as it is.
            JSONObject listJson = dataJson != null ? dataJson.optJSONObject("list") : null;
            final List<CYZSPost> posts = CYZSPost.parseToList(listJson, owner.getCurrentPage(), 5);
            owner.activity.runOnUiThread(new PostListUpdater(this, posts));
        }
    }


    @Override
    public void onFailure(final Throwable e, final String responseString) {
        // The error message is built by hand rather than through DataMessage.ofError. A fixed text
        // replaces an empty exception message.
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
