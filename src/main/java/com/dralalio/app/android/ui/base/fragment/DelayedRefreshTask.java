/*
 * Runnable that WaterfallRefreshListener posts three seconds after a pull-down. It logs, then ends
 * the waterfall's pull-to-refresh indicator through the listener's fragment, whether or not a
 * result has arrived.
 */
package com.dralalio.app.android.ui.base.fragment;

import com.dralalio.app.android.utils.LogUtil;

class DelayedRefreshTask implements Runnable {

	final WaterfallRefreshListener listener;

	DelayedRefreshTask(WaterfallRefreshListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		LogUtil.debug("PULL_DOWN_REFRESH postDelay, refreshComplete!");
		listener.fragment.pullToRefresh.onRefreshComplete();
	}
}
