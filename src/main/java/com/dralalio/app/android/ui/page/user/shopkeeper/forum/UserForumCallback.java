/*
 * Handles the forum summary response for ForumViewUserActivity. On success it reads the three
 * counts and three lists from the "data" object and posts a ShowForumRunnable so the views are
 * touched on the UI thread. On failure it hides loading and shows a toast with the error message,
 * or the common_error string when the message is empty.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.forum;

import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSPost;
import com.dralalio.app.android.bean.CYZSReply;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.List;

import org.json.JSONObject;

class UserForumCallback extends JsonResponseHandler {

    final ForumViewUserActivity activity;

    UserForumCallback(ForumViewUserActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // Without a "data" key nothing is posted, so the loading indicator stays up.
        if (response.has("data")) {
            JSONObject data = response.optJSONObject("data");
            // optInt gives 0 for a missing count, which makes showUserForum hide that section.
            int threadCount = data.optInt("threadCount");
            int replyCount = data.optInt("replyCount");
            int collectCount = data.optInt("threadCollectCount");
            List<CYZSPost> threads = CYZSPost.parseToList(data.optJSONObject("threadList"), 0, 0);
            List<CYZSReply> replies = CYZSReply.parseToList(data.optJSONObject("replyList"), 0);
            List<CYZSPost> collects = CYZSPost.parseToList(data.optJSONObject("threadCollectList"), 0, 0);
            activity.runOnUiThread(new ShowForumRunnable(
                    this,
                    threadCount,
                    collectCount,
                    replyCount,
                    threads,
                    collects,
                    replies
            ));
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        activity.hideLoading();
        String msg = error.getMessage();
        if (TextUtils.isEmpty(msg)) {
            ImageLoadUtils.showToast(activity.resources.getString(R.string.common_error));
        } else {
            ImageLoadUtils.showToast(msg);
        }
    }
}
