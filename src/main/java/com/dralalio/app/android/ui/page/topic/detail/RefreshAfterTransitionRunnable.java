/*
 * Applies a transition whose end refreshes the topic info through RefreshTransitionListener, then
 * restores the banner.
 */
package com.dralalio.app.android.ui.page.topic.detail;

import com.transitionseverywhere.Transition;

final class RefreshAfterTransitionRunnable implements Runnable {
    final TopicDetailActivity activity;

    @Override
    public final void run() {
        TopicDetailActivity.applyTransitionOf(this.activity, (Transition.TransitionListenerAdapter) (new RefreshTransitionListener(this)));
        TopicDetailActivity.restoreBannerOf(this.activity);
    }

    RefreshAfterTransitionRunnable(TopicDetailActivity activity) {
        this.activity = activity;
    }
}
