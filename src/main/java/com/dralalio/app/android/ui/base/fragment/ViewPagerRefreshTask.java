/*
 * Runnable that ViewPagerPullListener posts three seconds after a pull-down; it logs and ends the
 * pager list's refresh indicator through the listener's fragment.
 */
package com.dralalio.app.android.ui.base.fragment;

import com.dralalio.app.android.utils.LogUtil;

class ViewPagerRefreshTask implements Runnable {

	final ViewPagerPullListener listener;

	ViewPagerRefreshTask(ViewPagerPullListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		LogUtil.debug("PULL_DOWN_REFRESH postDelay, refreshComplete!");
		listener.fragment.refreshListView.onRefreshComplete();
	}
}
