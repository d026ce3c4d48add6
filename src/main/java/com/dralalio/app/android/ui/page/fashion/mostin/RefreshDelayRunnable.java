/*
 * Runs after the delay posted by a pull-down reload; it logs and tells the activity's refresh view
 * that refreshing is complete, which ends the indicator.
 */
package com.dralalio.app.android.ui.page.fashion.mostin;

import com.dralalio.app.android.utils.LogUtil;

class RefreshDelayRunnable implements Runnable {

    final PullRefreshListener listener;

    RefreshDelayRunnable(PullRefreshListener listener) {this.listener = listener;}

    @Override
    public void run() {
        LogUtil.debug("PULL_DOWN_REFRESH postDelay, refreshComplete!");
        listener.activity.refreshView.onRefreshComplete();
    }
}
