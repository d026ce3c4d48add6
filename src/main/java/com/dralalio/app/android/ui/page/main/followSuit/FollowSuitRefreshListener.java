/*
 * Pull-to-refresh listener for the follow list. Pulling down refreshes without the loading dialog
 * and schedules a task that ends the indicator three seconds later.
 */
package com.dralalio.app.android.ui.page.main.followSuit;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.widget.CYZSRecyclerView;

/**
 * 下拉刷新监听
 */
class FollowSuitRefreshListener implements PullToRefreshBase.OnRefreshListener2<CYZSRecyclerView> {
    final FollowSuitFragment fragment;

    FollowSuitRefreshListener(FollowSuitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<CYZSRecyclerView> refreshView) {
        fragment.refresh(false);

        // Ends the indicator even if the request is still pending. A successful result also ends
        // it earlier.
        fragment.refreshView.postDelayed(new DelayedLoadMoreTask(this), 3 * 1000);
    }

    /**
     * Left empty, because the fragment sets mode PULL_FROM_START and the scroll listener drives
     * paging.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<CYZSRecyclerView> refreshView) {

    }
}
