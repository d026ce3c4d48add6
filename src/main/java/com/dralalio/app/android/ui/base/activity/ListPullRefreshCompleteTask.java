/*
 * Runnable that ends the pull-to-refresh indicator on the activity's list, so it can be posted to
 * run later.
 */
package com.dralalio.app.android.ui.base.activity;

import com.dralalio.app.android.utils.LogUtil;

class ListPullRefreshCompleteTask implements Runnable {
    final BaseListActivity activity;

    ListPullRefreshCompleteTask(BaseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LogUtil.debug("PULL_DOWN_REFRESH postDelay, refreshComplete!");
        this.activity.pullRefreshList.onRefreshComplete();
    }
}
