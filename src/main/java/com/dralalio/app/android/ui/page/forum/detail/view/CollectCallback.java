/*
 * Handles the reply to a collect or uncollect request. On success it shows a toast for the action,
 * moves collectCount by one, flips hasCollected on the shared ThreadInfo, and has
 * CollectUpdateRunnable copy both values into the views on the UI thread. A refused request only
 * shows the error toast for the attempted action. A failed call shows the error message, or a
 * no-network text when there is none.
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

class CollectCallback extends JsonResponseHandler {
    final PostMajorContentView owner;
    final ThreadInfo thread;
    final TextView collectCountView;
    final View collectView;

    CollectCallback(PostMajorContentView owner, ThreadInfo thread, TextView collectCountView, View collectView) {
        this.owner = owner;
        this.thread = thread;
        this.collectCountView = collectCountView;
        this.collectView = collectView;
    }

    @Override
    public void onSuccess(JSONObject response) {

        if (response == null) return;

        boolean success = response.optJSONObject("data").optBoolean("success");
        if (success) {
            // The toast is picked before hasCollected flips, so it names the action just done: a
            // true value here means an uncollect succeeded.
            ImageLoadUtils.showResToast(thread.hasCollected ? R.string.cancel_collocation_forum_success : R.string.collocation_forum_success);
            if (thread.hasCollected) {
                thread.collectCount--;
            } else {
                thread.collectCount++;
            }
            // Flipping after the count change keeps the pair consistent: collected with 5 becomes
            // uncollected with 4, and uncollected with 4 becomes collected with 5.
            thread.hasCollected = !thread.hasCollected;
            ((BaseActivity) owner.context).runOnUiThread(new CollectUpdateRunnable(this));
        } else {
            ImageLoadUtils.showResToast(thread.hasCollected ? R.string.cancel_collocation_forum_error : R.string.collocation_forum_error);
        }
    }

    @Override
    public void onFailure(Throwable throwable, String errorMsg) {
        // Falls back to the no-network text when the throwable carries no message.
        final String msg = throwable.getMessage();
        if (TextUtils.isEmpty(msg)) {
            ImageLoadUtils.showToast(owner.resources.getString(R.string.network_not_connect));
        } else {
            ImageLoadUtils.showToast(msg);
        }
    }
}
