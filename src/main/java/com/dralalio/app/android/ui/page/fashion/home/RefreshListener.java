/*
 * Handles the pull-down gesture by starting a full refresh without the loading indicator, then
 * schedules DelayedStopRefresh on the refresh view. Pull-up does nothing, which matches the
 * PULL_FROM_START mode the fragment sets.
 */
package com.dralalio.app.android.ui.page.fashion.home;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.widget.CYZSRecyclerView;

class RefreshListener implements PullToRefreshBase.OnRefreshListener2<CYZSRecyclerView> {
    final HomeFashionFragment fragment;

    RefreshListener(HomeFashionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<CYZSRecyclerView> pullToRefreshBase) {
        fragment.refreshFeed(false);
        // let the refresh get stopped in three seconds
        fragment.refreshView.postDelayed(new DelayedStopRefresh(this), 3000L);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<CYZSRecyclerView> pullToRefreshBase) {
        // not support
    }
}
