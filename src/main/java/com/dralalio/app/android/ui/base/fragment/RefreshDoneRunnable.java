/*
 * Runnable that logs, then tells the fragment's refreshListView that its refresh is complete; it
 * keeps the fragment only to reach that view.
 */
package com.dralalio.app.android.ui.base.fragment;

import com.dralalio.app.android.utils.LogUtil;

class RefreshDoneRunnable implements Runnable {
    final BaseListWithViewPagerFragment fragment;
    RefreshDoneRunnable(BaseListWithViewPagerFragment fragment){

        this.fragment = fragment;
    }
    @Override
    public void run() {
        LogUtil.debug("PULL_DOWN_REFRESH postDelay, refreshComplete!");
        this.fragment.refreshListView.onRefreshComplete();
    }
}
