/*
 * Runs on the UI thread after FollowCallback sees a successful reply, moving the topic's
 * collectCount by one in the direction of the request and redrawing the count label from the new
 * value.
 */
package com.dralalio.app.android.ui.page.fashion.topic;

import com.dralalio.app.android.R;

class CollectCountUpdater implements Runnable {
    final FollowCallback callback;

    CollectCountUpdater(FollowCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Example: 10 becomes 11 after a follow and 9 after an unfollow.
        if (callback.followed) {
            callback.model.collectCount += 1;
        } else {
            callback.model.collectCount -= 1;
        }
        callback.activity.collectCountView.setText(callback.activity.resources
                .getString(R.string.topic_collect_count, callback.activity.formatCount(callback.model.collectCount)));
    }
}
