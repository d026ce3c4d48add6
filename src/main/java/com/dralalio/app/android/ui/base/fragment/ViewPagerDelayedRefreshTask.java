/*
 * Runnable that ViewPagerRefreshListener posts three seconds after a pull-down; it logs and ends
 * the pager waterfall's refresh indicator through the listener's fragment.
 */
package com.dralalio.app.android.ui.base.fragment;

import com.dralalio.app.android.utils.LogUtil;

class ViewPagerDelayedRefreshTask implements Runnable {

	final ViewPagerRefreshListener listener;

	ViewPagerDelayedRefreshTask(ViewPagerRefreshListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		LogUtil.debug("PULL_DOWN_REFRESH postDelay, refreshComplete!");
		listener.fragment.refreshView.onRefreshComplete();
	}
}
