/*
 * Routes pull-to-refresh gestures on the chat list to the activity: pulling down calls refresh,
 * and pulling up calls loadMore.
 */
package com.dralalio.app.android.ui.base.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ChatListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final BaseChatListActivity activity;

    ChatListRefreshListener(final BaseChatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> bigLogoRefreshView) {
        activity.refresh();
        // Ends the refresh indicator after 3000 ms on a timer, without waiting for the refresh to
        // report a result.
        activity.refreshListView.postDelayed(new RefreshCompleteTask(this), 3000);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> bigLogoRefreshView) {
        activity.loadMore();
    }
}
