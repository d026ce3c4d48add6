/*
 * Pairs with TransitionSetupRunnable: it reads the activity through that runnable's field, and
 * postInvalidate asks for the indicator redraw without needing to run on the UI thread.
 */
package com.dralalio.app.android.ui.page.topic.detail;

import com.transitionseverywhere.Transition;
import com.dralalio.app.android.R;
import com.dralalio.common.widget.tablayout.SlidingTabLayout;

/**
 * Redraws the tab indicator when the transition ends.
 */
public final class IndicatorRefreshTransitionListener extends Transition.TransitionListenerAdapter {
    /**
     * Used only to reach its activity field.
     */
    final TransitionSetupRunnable parent;

    @Override
    public void onTransitionEnd(Transition transition) {
        ((SlidingTabLayout) this.parent.activity.getCachedView(R.id.sticky_layout_indicator)).postInvalidate();
    }

    IndicatorRefreshTransitionListener(TransitionSetupRunnable parent) {
        this.parent = parent;
    }
}
