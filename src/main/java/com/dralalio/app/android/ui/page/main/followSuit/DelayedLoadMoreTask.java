/*
 * Runnable posted three seconds after a pull-down refresh. It ends the refresh view's
 * pull-to-refresh indicator whether or not the request has returned.
 */
package com.dralalio.app.android.ui.page.main.followSuit;

/**
 * 下拉刷新3秒后执行
 */
class DelayedLoadMoreTask implements Runnable {
    final FollowSuitRefreshListener refreshListener;

    DelayedLoadMoreTask(FollowSuitRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void run() {
        refreshListener.fragment.refreshView.onRefreshComplete();
    }
}
