/*
 * Applies a transition whose end finishes the activity through FinishTransitionListener, then
 * shows the banner placeholder.
 */
package com.dralalio.app.android.ui.page.topic.detail;

import com.transitionseverywhere.Transition;

final class FinishAfterTransitionRunnable implements Runnable {
    final TopicDetailActivity activity;

    @Override
    public final void run() {
        TopicDetailActivity.applyTransitionOf(this.activity, (Transition.TransitionListenerAdapter) (new FinishTransitionListener(this)));
        TopicDetailActivity.showBannerPlaceholderOf(this.activity);
    }

    FinishAfterTransitionRunnable(TopicDetailActivity activity) {
        this.activity = activity;
    }
}
