/*
 * Handles the JSON reply for one page of a channel's posts. On the first page it also records the
 * channel info and share fields on the loader; it then parses the post list and hands it to
 * ChannelPostDeliverTask on the UI thread. A reply without a data object is turned into a failure
 * on the UI thread, and failures reach the caller's callback as status 3 messages.
 */
package com.dralalio.app.android.data;

import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSPost;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.ui.page.forum.channel.ChannelInfo;

import java.util.List;

import org.json.JSONObject;

class ChannelPostCallback extends JsonResponseHandler {
    final ChannelPostLoader outer;
    final boolean refresh;
    final ResultCallback callback;

    ChannelPostCallback(ChannelPostLoader loader, boolean refresh, ResultCallback callback) {
        this.outer = loader;
        this.refresh = refresh;
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject json) {
        // A null reply sends nothing to the callback.
        if (json != null) {
            JSONObject data = json.optJSONObject("data");
            // new Exception() carries no message, so onFailure falls back to the generic retry
            // text.
            if (data == null) {
                outer.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onFailure(new Exception(), null);
                    }
                });
                return;
            }

            // Channel and share details are read only from the reply for page 1 and stay on the
            // loader while later pages load.
            if (outer.currentPage == 1) {
                outer.channel = ChannelInfo.parse(data.optJSONObject("channel"));
                outer.shareLink = data.optString("shareLink");
                outer.shareTitle = data.optString("shareTitle");
                outer.shareContent = data.optString("shareContent");
                outer.shareImage = data.optString("shareImage");
            }

            // Parsed with getCurrentPage(), not nextPage(refresh) as in ForumPostCallback.
            List<CYZSPost> posts = CYZSPost.parseToList(data.optJSONObject("list"), outer.getCurrentPage(), 4);

            // 切换到UI线程，下发数据
            outer.activity.runOnUiThread(new ChannelPostDeliverTask(this, posts));
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // Status 3 marks a failure. An exception with an empty or null message gets the default
        // retry text instead.
        DataMessage data = new DataMessage();
        data.status = 3;
        String errorMsg = error.getMessage();
        data.msg = TextUtils.isEmpty(errorMsg) ? "请求失败了，请重试~" : errorMsg;
        callback.onResult(data);
    }
}
