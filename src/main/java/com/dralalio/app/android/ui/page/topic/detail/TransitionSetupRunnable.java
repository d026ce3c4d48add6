/*
 * Applies a transition whose end redraws the tab indicator, then renders the topic model that
 * TopicDetailCallback stored while the banner was still animating, then clears it.
 */
package com.dralalio.app.android.ui.page.topic.detail;

import com.transitionseverywhere.Transition;
import com.dralalio.app.android.ui.page.topic.detail.model.TopicDetailModel;

final class TransitionSetupRunnable implements Runnable {
    final TopicDetailActivity activity;

    @Override
    public final void run() {
        TopicDetailActivity.applyTransitionOf(this.activity, (Transition.TransitionListenerAdapter) (new IndicatorRefreshTransitionListener(this)));
        TopicDetailActivity.renderTopic(this.activity, TopicDetailActivity.getTopicModel(this.activity));
        // Cleared after rendering so this runnable renders the stored model once and the activity
        // no longer holds it.
        TopicDetailActivity.setTopicModel(this.activity, (TopicDetailModel) null);
    }

    TransitionSetupRunnable(TopicDetailActivity activity) {
        this.activity = activity;
    }
}
