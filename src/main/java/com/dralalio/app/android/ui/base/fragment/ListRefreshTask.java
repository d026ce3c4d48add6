/*
 * Runnable that ListPullListener posts three seconds after a pull-down; it logs and ends the
 * refresh indicator through the listener's fragment.
 */
package com.dralalio.app.android.ui.base.fragment;

import com.dralalio.app.android.utils.LogUtil;

class ListRefreshTask implements Runnable {

	final ListPullListener listener;

	ListRefreshTask(ListPullListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		LogUtil.debug("PULL_DOWN_REFRESH postDelay, refreshComplete!");
		listener.fragment.refreshListView.onRefreshComplete();
	}
}
