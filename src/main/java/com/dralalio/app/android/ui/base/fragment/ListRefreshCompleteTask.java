/*
 * Runnable that logs and ends the list fragment's pull-to-refresh indicator. Its body matches
 * ListRefreshTask, but it holds the fragment directly rather than a listener.
 */
package com.dralalio.app.android.ui.base.fragment;

import com.dralalio.app.android.utils.LogUtil;

class ListRefreshCompleteTask implements Runnable {

	final BaseListFragment fragment;

	ListRefreshCompleteTask(BaseListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		LogUtil.debug("PULL_DOWN_REFRESH postDelay, refreshComplete!");
		fragment.refreshListView.onRefreshComplete();
	}
}
