/*
 * Follow result callback that rewrites the fans label with formatCount of topic.collectCount. The
 * Boolean result is not read, so the label is refreshed the same way after any outcome.
 */
package com.dralalio.app.android.ui.page.fashion.topic;

import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.ResultCallback;

class TopicFollowCallback implements ResultCallback<Boolean> {
    final FashionTopicDetailActivity activity;
    final FashionTopic topic;

    TopicFollowCallback(FashionTopicDetailActivity activity, FashionTopic topic) {
        this.activity = activity;
        this.topic = topic;
    }

    @Override
    public void onResult(Boolean result) {
        activity.fansText.setText(activity.resources.getString(R.string.fans_count,
                activity.formatCount(topic.collectCount)));
    }
}
