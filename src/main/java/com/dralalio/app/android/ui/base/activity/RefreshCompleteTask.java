/*
 * Runnable posted by ChatListRefreshListener after a pull-down; it reaches the activity through
 * the listener and marks the refresh complete.
 */
package com.dralalio.app.android.ui.base.activity;

import com.dralalio.app.android.utils.LogUtil;

class RefreshCompleteTask implements Runnable {

    final ChatListRefreshListener refreshListener;

    RefreshCompleteTask(final ChatListRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void run() {
        LogUtil.debug("PULL_DOWN_REFRESH postDelay, refreshComplete!");
        refreshListener.activity.refreshListView.onRefreshComplete();
    }

}
