/*
 * Handles the JSON response for a user's forum summary. It reads the thread, reply and
 * collected-thread counts and lists, plus talents, from the data object, then posts them to the UI
 * thread through UserInfoRunnable, which calls page.updateUserInfo. A failure shows a toast.
 */
package com.dralalio.app.android.ui.page.user.person;

import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSPost;
import com.dralalio.app.android.bean.CYZSReply;
import com.dralalio.app.android.bean.CYZSTalent;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.List;

import org.json.JSONObject;

class UserInfoCallback extends JsonResponseHandler {

    final PersonalPage page;

    UserInfoCallback(PersonalPage page) {
        super();
        this.page = page;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // A response without a data key updates nothing, and counts missing inside data default to
        // 0 through optInt.
        if(response.has("data")) {
            JSONObject data = response.optJSONObject("data");
            int threadCount = data.optInt("threadCount");
            int replyCount = data.optInt("replyCount");
            int collectCount = data.optInt("threadCollectCount");
            List threads = CYZSPost.parseToList(data.optJSONObject("threadList"), 0, 0);
            List replies = CYZSReply.parseToList(data.optJSONObject("replyList"), 0);
            List collects = CYZSPost.parseToList(data.optJSONObject("threadCollectList"), 0, 0);
            List talents = CYZSTalent.parseToList(data.optJSONObject("talents"));
            PersonalPage personalPage = this.page;
            // The counts are passed in the order thread, collect, reply, which differs from the
            // parse order above but matches UserInfoRunnable's constructor.
            UserInfoRunnable runnable = new UserInfoRunnable(this, threadCount, collectCount, replyCount, threads, collects, replies, talents);
            personalPage.runOnUiThread(runnable);
        }

    }

    @Override
    public void onFailure(Throwable error, String content) {
        String message = error.getMessage();
        // An empty or null error message falls back to a fixed string resource for the toast.
        if(TextUtils.isEmpty(message)) {
            ImageLoadUtils.showToast(this.page.resources.getString(2131231365));
        } else {
            ImageLoadUtils.showToast(message);
        }

    }
}
