/*
 * Handles both pull directions of the fragment's swipeListView through OnRefreshListener2.
 */
package com.dralalio.app.android.ui.base.fragment;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-down reloads the first page, pull-up loads more.
 */
class SwipeListRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<SwipeMenuListView> {
    final BaseSwipeListFragment fragment;

    SwipeListRefreshListener(BaseSwipeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
        fragment.loadFirstPage();
        // The animation is ended after a fixed 3000 ms by SwipeListRefreshDelayRunnable, not by
        // the load result.
        fragment.swipeListView.postDelayed(new SwipeListRefreshDelayRunnable(this), 3000);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
        fragment.retryLoad();
    }
}
