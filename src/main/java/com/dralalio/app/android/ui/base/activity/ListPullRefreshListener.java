/*
 * Pulling down calls activity.refresh and posts ListRefreshCompleteTask 3000 ms later, which
 * closes the indicator after three seconds whether or not data has arrived. Pulling up calls
 * loadMore.
 */
package com.dralalio.app.android.ui.base.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ListPullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final BaseListActivity activity;

    ListPullRefreshListener(BaseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        this.activity.refresh();
        this.activity.pullRefreshList.postDelayed(new ListRefreshCompleteTask(this), 3000L);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        this.activity.loadMore();
    }
}
