package com.dralalio.app.android.ui.page.topic.detail;

import com.transitionseverywhere.Transition;

/**
 * When the transition ends, refreshes the topic info of the parent runnable's activity.
 */
public final class RefreshTransitionListener extends Transition.TransitionListenerAdapter {
    final RefreshAfterTransitionRunnable parent;

    @Override
    public void onTransitionEnd(Transition transition) {
        TopicDetailActivity.refreshTopicInfo(this.parent.activity);
    }

    RefreshTransitionListener(RefreshAfterTransitionRunnable parent) {
        this.parent = parent;
    }
}
