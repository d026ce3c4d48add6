/*
 * Handles the reply for one page of a board's posts. On page one it stores the board and its
 * channel list on the loader; it then parses the posts and delivers them on the UI thread through
 * ForumPostDeliverTask. A reply without a data object becomes a failure on the UI thread, and
 * failures become status 3 messages.
 */
package com.dralalio.app.android.data;

import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSBoard;
import com.dralalio.app.android.bean.CYZSPost;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.ui.page.forum.channel.ChannelInfo;

import java.util.List;

import org.json.JSONObject;

class ForumPostCallback extends JsonResponseHandler {
    final ForumPostLoader outer;
    final boolean refresh;
    final ResultCallback callback;

    ForumPostCallback(ForumPostLoader loader, boolean refresh, ResultCallback callback) {
        this.outer = loader;
        this.refresh = refresh;
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject json) {
        if (json != null) {
            JSONObject data = json.optJSONObject("data");
            // new Exception() has no message, so onFailure falls back to the generic retry text.
            if (data == null) {
                outer.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onFailure(new Exception(), null);
                    }
                });
                return;
            }

            if (outer.currentPage == 1) {
                outer.board = CYZSBoard.parseToObject(data.optJSONObject("board"));
                // Channels are cleared before refilling, so a repeated first page does not add
                // duplicates. This step expects data to hold a board object.
                outer.channels.clear();
                JSONObject channelObj = data.optJSONObject("board").optJSONObject("channelList");
                outer.channels.addAll(ChannelInfo.parseList(channelObj));
            }

            // Posts are parsed with the page number from getPage(refresh) and with the loader's
            // page field, which is set through setPage.
            List<CYZSPost> posts = CYZSPost.parseToList(data.optJSONObject("list"), outer.getPage(refresh), outer.page);

            // 切换到UI线程，下发数据
            outer.activity.runOnUiThread(new ForumPostDeliverTask(this, posts));
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // Status 3 marks a failure. An empty or null exception message is replaced by the default
        // retry text.
        DataMessage data = new DataMessage();
        data.status = 3;
        String errorMsg = error.getMessage();
        data.msg = TextUtils.isEmpty(errorMsg) ? "请求失败了，请重试~" : errorMsg;
        callback.onResult(data);
    }
}
