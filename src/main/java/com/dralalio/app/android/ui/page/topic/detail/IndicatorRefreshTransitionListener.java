package com.dralalio.app.android.ui.page.topic.detail;

import com.transitionseverywhere.Transition;
import com.transitionseverywhere.ba;
import com.dralalio.app.android.R;
import com.dralalio.common.widget.tablayout.SlidingTabLayout;

/**
 * Redraws the tab indicator when b is called.
 */
public final class IndicatorRefreshTransitionListener extends ba {
    final TransitionSetupRunnable parent;

    @Override
    public void b(Transition transition) {
        ((SlidingTabLayout) this.parent.activity.getCachedView(R.id.sticky_layout_indicator)).postInvalidate();
    }

    IndicatorRefreshTransitionListener(TransitionSetupRunnable parent) {
        this.parent = parent;
    }
}
