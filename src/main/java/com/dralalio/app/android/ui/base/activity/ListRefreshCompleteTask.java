/*
 * Runnable posted by ListPullRefreshListener; it reaches the list through the listener's activity
 * and ends the pull-to-refresh indicator.
 */
package com.dralalio.app.android.ui.base.activity;

import com.dralalio.app.android.utils.LogUtil;

class ListRefreshCompleteTask implements Runnable {
    final ListPullRefreshListener pullListener;

    ListRefreshCompleteTask(ListPullRefreshListener pullListener) {
        this.pullListener = pullListener;
    }

    @Override
    public void run() {
        LogUtil.debug("PULL_DOWN_REFRESH postDelay, refreshComplete!");
        this.pullListener.activity.pullRefreshList.onRefreshComplete();
    }
}
