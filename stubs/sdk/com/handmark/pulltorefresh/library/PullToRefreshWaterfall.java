// Small replacement for the Android-PullToRefresh fork's class com.handmark.pulltorefresh.library.PullToRefreshWaterfall
// (pull-to-refresh around a WaterfallFlow).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;

import com.waterfall.WaterfallFlow;

/** Pull-to-refresh around a waterfall flow. */
public class PullToRefreshWaterfall extends PullToRefreshBase<WaterfallFlow> {
    public PullToRefreshWaterfall(Context context) {
        super(context);
    }

    public PullToRefreshWaterfall(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected WaterfallFlow createRefreshableView(Context context, AttributeSet attrs) {
        return new WaterfallFlow(context, attrs);
    }

    public WaterfallFlow getWaterfallView() {
        return getRefreshableView();
    }

    @Override
    protected boolean isReadyForPullStart() {
        return getRefreshableView().getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        return !getRefreshableView().canScrollVertically(1);
    }
}
