/*
 * Handles pull gestures on the waterfall. Pulling down refreshes the data; pulling up logs and
 * loads more.
 */
package com.dralalio.app.android.ui.base.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.waterfall.WaterfallFlow;
import com.dralalio.app.android.utils.LogUtil;

class WaterfallPullListener implements PullToRefreshBase.OnRefreshListener2<WaterfallFlow> {
    final BaseWaterfallActivity activity;

    WaterfallPullListener(BaseWaterfallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(
            PullToRefreshBase<WaterfallFlow> refreshView) {
        activity.refreshData();
        // Ends the refresh animation after a fixed 3 seconds, whether or not the reload has
        // finished by then.
        activity.pullToRefreshView
                .postDelayed(new WaterfallRefreshRunnable(this),
                        3 * 1000);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<WaterfallFlow> refreshView) {
        LogUtil.debug("---- pullUpToRefresh");
        activity.loadMore();
    }
}
