package com.dralalio.app.android.ui.page.topic.detail;

import com.transitionseverywhere.Transition;

/**
 * When the transition ends, finishes the activity held by the parent runnable.
 */
public final class FinishTransitionListener extends Transition.TransitionListenerAdapter {
    final FinishAfterTransitionRunnable parent;

    @Override
    public void onTransitionEnd(Transition transition) {
        this.parent.activity.finish();
    }

    FinishTransitionListener(FinishAfterTransitionRunnable parent) {
        this.parent = parent;
    }
}
