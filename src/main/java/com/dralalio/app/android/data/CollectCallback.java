/*
 * Handles the server's reply to a collect or uncollect request sent by
 * ForumPostDetailDataSource.toggleCollect. If data.success is true, it shows a toast that matches
 * the old state, adjusts info.collectCount, flips info.hasCollected and posts a
 * FOLLOW_FORUM_CHANNEL event that carries the new state. A false or absent flag only shows a
 * failure toast, and a transport failure shows the exception message or a network error string.
 */
package com.dralalio.app.android.data;

import android.content.Context;
import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.event.EventType;
import com.dralalio.app.android.ui.page.forum.detail.model.ThreadInfo;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class CollectCallback extends JsonResponseHandler {
    final ForumPostDetailDataSource owner;
    /**
     * The same ThreadInfo object the caller passed in. Its count and flag are changed in place, so
     * every holder of that reference sees the new state without a reload.
     */
    final ThreadInfo info;
    final Context context;
    final String forumId;


    CollectCallback(final ForumPostDetailDataSource owner, final ThreadInfo info, final Context context, final String forumId) {
        this.owner = owner;
        this.info = info;
        this.context = context;
        this.forumId = forumId;
    }

    @Override
    public void onSuccess(JSONObject json) {
        // A null response does nothing: no toast, no count change and no event.
        if (null != json) {
            JSONObject data = json.optJSONObject("data");
            // A missing "data" object counts as a failure, the same as success being false.
            boolean success = null != data && data.optBoolean("success");
            if (success) {
                // The toast is chosen from hasCollected before the flip below, so true here means
                // the request was a cancel.
                ImageLoadUtils.showResToast(info.hasCollected ? R.string.forum_post_detail_collect_cancel_success : R.string.forum_post_detail_collect_success);
                if (info.hasCollected) {
                    info.collectCount--;
                } else {
                    info.collectCount++;
                    // requests start on the main thread (the app's handler), not on this pool thread
                    AppContext.getAppHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            StatisticsController.getInstance(context).statClickTypedId(270, 2, "3", forumId);
                        }
                    });
                }
                // The flip comes after the count change and before the event, so the event carries
                // the new state. For example, false before gives count + 1, then true, then an
                // event with follow = true.
                info.hasCollected = !info.hasCollected;
                owner.postFollowEvent(EventType.FOLLOW_FORUM_CHANNEL, forumId, info.hasCollected);
            } else {
                ImageLoadUtils.showResToast(info.hasCollected ? R.string.forum_post_detail_collect_cancel_failed : R.string.forum_post_detail_collect_failed);
            }
        }
    }

    @Override
    public void onFailure(Throwable e, String s) {
        String message = e.getMessage();
        // A null or empty exception message falls back to the network_error string.
        if(TextUtils.isEmpty(message)) {
            ImageLoadUtils.showToast(context.getString(R.string.network_error));
        } else {
            ImageLoadUtils.showToast(message);
        }
    }
}
