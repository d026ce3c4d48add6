/*
 * Handles both pull gestures on the chat list: pulling down refreshes the data and pulling up
 * loads more.
 */
package com.dralalio.app.android.ui.base.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ChatListPullListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final BaseChatListActivity activity;

    ChatListPullListener(BaseChatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.refreshData();
        // Ends the refresh animation after a fixed 3 seconds, whether or not the reload has
        // finished by then.
        activity.refreshListView.postDelayed(new ChatListRefreshRunnable(this), 3 * 1000);

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadMore();
    }

}
