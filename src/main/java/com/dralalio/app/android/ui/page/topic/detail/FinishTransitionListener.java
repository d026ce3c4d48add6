package com.dralalio.app.android.ui.page.topic.detail;

import com.transitionseverywhere.Transition;
import com.transitionseverywhere.ba;

/**
 * When b is called, finishes the activity held by the parent runnable.
 */
public final class FinishTransitionListener extends ba {
    final FinishAfterTransitionRunnable parent;

    @Override
    public void b(Transition transition) {
        this.parent.activity.finish();
    }

    FinishTransitionListener(FinishAfterTransitionRunnable parent) {
        this.parent = parent;
    }
}
