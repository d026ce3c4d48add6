// Small replacement for the Android-PullToRefresh fork's class com.handmark.pulltorefresh.library.PullToRefreshRecyclerView
// (pull-to-refresh around the app's CYZSRecyclerView).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/** Pull-to-refresh around a RecyclerView (the app's CYZSRecyclerView when present). */
public class PullToRefreshRecyclerView extends PullToRefreshBase<RecyclerView> {
    static final String VIEW_CLASS = "com.dralalio.app.android.widget.CYZSRecyclerView";

    public PullToRefreshRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        return createAppView(VIEW_CLASS, context, attrs, new RecyclerView(context, attrs));
    }

    @Override
    protected boolean isReadyForPullStart() {
        return !getRefreshableView().canScrollVertically(-1);
    }

    @Override
    protected boolean isReadyForPullEnd() {
        return !getRefreshableView().canScrollVertically(1);
    }
}
