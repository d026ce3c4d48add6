/*
 * Logs, then ends the pull-to-refresh animation on the swipe list activity's pullRefreshList.
 */
package com.dralalio.app.android.ui.base.activity;

import com.dralalio.app.android.utils.LogUtil;

class SwipeListRefreshRunnable implements Runnable {
    final BaseSwipeListActivity activity;

    SwipeListRefreshRunnable(BaseSwipeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LogUtil.debug("PULL_DOWN_REFRESH postDelay, refreshComplete!");
        activity.pullRefreshList.onRefreshComplete();
    }
}
