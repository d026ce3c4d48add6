// Small replacement for the Android-PullToRefresh fork's class
// com.handmark.pulltorefresh.library.PullToRefreshStickyNavLayout (pull-to-refresh around the app's StickyNavLayout).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Pull-to-refresh around a sticky navigation layout (the app's StickyNavLayout when present). */
public class PullToRefreshStickyNavLayout extends PullToRefreshBase<LinearLayout> {
    static final String VIEW_CLASS = "com.dralalio.app.android.widget.StickyNavLayout";

    public PullToRefreshStickyNavLayout(Context context) {
        super(context);
    }

    public PullToRefreshStickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected LinearLayout createRefreshableView(Context context, AttributeSet attrs) {
        return createAppView(VIEW_CLASS, context, attrs, new LinearLayout(context, attrs));
    }

    @Override
    protected boolean isReadyForPullStart() {
        return getRefreshableView().getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        return false;
    }
}
