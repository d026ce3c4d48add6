package com.dralalio.app.android.ui.page.topic.detail;

import com.transitionseverywhere.Transition;
import com.transitionseverywhere.ba;

/**
 * When b is called, refreshes the topic info of the parent runnable's activity.
 */
public final class RefreshTransitionListener extends ba {
    final RefreshAfterTransitionRunnable parent;

    @Override
    public void b(Transition transition) {
        TopicDetailActivity.refreshTopicInfo(this.parent.activity);
    }

    RefreshTransitionListener(RefreshAfterTransitionRunnable parent) {
        this.parent = parent;
    }
}
