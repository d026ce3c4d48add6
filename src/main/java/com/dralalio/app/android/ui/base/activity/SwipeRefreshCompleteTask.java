/*
 * Runnable posted by SwipeListPullRefreshListener that ends the pull-to-refresh indicator on the
 * activity's swipe list, which it reaches through the listener.
 */
package com.dralalio.app.android.ui.base.activity;

import com.dralalio.app.android.utils.LogUtil;

class SwipeRefreshCompleteTask implements Runnable {
    final SwipeListPullRefreshListener listener;

    SwipeRefreshCompleteTask(SwipeListPullRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        LogUtil.debug("PULL_DOWN_REFRESH postDelay, refreshComplete!");
        this.listener.activity.pullRefreshList.onRefreshComplete();
    }
}
