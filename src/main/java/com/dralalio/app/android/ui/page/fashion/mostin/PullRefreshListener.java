/*
 * Handles pull-to-refresh gestures on the activity's recycler view; pulling up does nothing.
 */
package com.dralalio.app.android.ui.page.fashion.mostin;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.widget.CYZSRecyclerView;

/**
 * Pull Refresh Listener
 */
class PullRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<CYZSRecyclerView> {

    final SingleCategoryDpActivity activity;
    PullRefreshListener(SingleCategoryDpActivity activity) {this.activity = activity;}

    // pull down: reload, then finish the refresh after a delay
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<CYZSRecyclerView> refreshView) {
        activity.reload();
        // The indicator is closed by a fixed 3000 ms timer posted on the refresh view, not by the
        // reload itself.
        activity.refreshView.postDelayed(new RefreshDelayRunnable(this), 3000);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<CYZSRecyclerView> refreshView) {

    }
}
