/*
 * Receives the answer to a like or unlike request sent by toggleLike. On a true success flag it
 * moves praiseCount by one in the direction of the change and flips hasPraised, so the ThreadInfo
 * that LikeClickListener holds stays current. It then schedules LikeUpdateRunnable. A refused
 * request and a failed call both end in a toast.
 */
package com.dralalio.app.android.ui.page.forum.detail.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.ui.page.forum.detail.model.ThreadInfo;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

/**
 * Applies a confirmed like or unlike to the shared ThreadInfo, then updates the views on the UI
 * thread.
 */
class LikeCallback extends JsonResponseHandler {
    final PostMajorContentView owner;
    final ThreadInfo thread;
    final TextView likeCountView;
    final View likeView;

    LikeCallback(PostMajorContentView owner, ThreadInfo thread, TextView likeCountView, View likeView) {
        this.owner = owner;
        this.thread = thread;
        this.likeCountView = likeCountView;
        this.likeView = likeView;
    }

    @Override
    public void onSuccess(JSONObject response) {
        boolean success = response.optJSONObject("data").optBoolean("success");
        if (success) {
            // The count moves before the flag flips: liked with 12 becomes unliked with 11, and
            // unliked with 11 becomes liked with 12.
            if (thread.hasPraised) {
                thread.praiseCount--;
            } else {
                thread.praiseCount++;
            }
            thread.hasPraised = !thread.hasPraised;
            ((BaseActivity) owner.context).runOnUiThread(new LikeUpdateRunnable(this));
        } else {
            // A refused like reuses the no-network text instead of an action-specific message.
            ImageLoadUtils.showToast(owner.resources.getString(R.string.network_not_connect));
        }
    }

    @Override
    public void onFailure(Throwable throwable, String errorMsg) {
        // Prefers the throwable's own message, and falls back to the no-network text when that
        // message is empty.
        final String msg = throwable.getMessage();
        if (TextUtils.isEmpty(msg)) {
            ImageLoadUtils.showToast(owner.resources.getString(R.string.network_not_connect));
        } else {
            ImageLoadUtils.showToast(msg);
        }
    }
}
