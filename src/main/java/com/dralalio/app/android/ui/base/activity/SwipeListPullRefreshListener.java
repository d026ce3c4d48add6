/*
 * Pull listener for the swipe-menu list. Pulling down calls activity.refresh and posts
 * SwipeRefreshCompleteTask 3000 ms later to close the indicator whatever the result; pulling up
 * calls loadMore.
 */
package com.dralalio.app.android.ui.base.activity;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SwipeListPullRefreshListener implements PullToRefreshBase.OnRefreshListener2<SwipeMenuListView> {
    final BaseSwipeListActivity activity;

    SwipeListPullRefreshListener(BaseSwipeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
        this.activity.refresh();
        this.activity.pullRefreshList.postDelayed(new SwipeRefreshCompleteTask(this), 3000L);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
        this.activity.loadMore();
    }
}
