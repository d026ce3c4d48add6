/*
 * Pull-to-refresh listener for the standalone waterfall. Pulling down calls refreshData and posts
 * DelayedRefreshTask three seconds later, so the indicator closes even if no result arrives.
 * Pulling up logs, then calls loadData.
 */
package com.dralalio.app.android.ui.base.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.waterfall.WaterfallFlow;
import com.dralalio.app.android.utils.LogUtil;

class WaterfallRefreshListener implements PullToRefreshBase.OnRefreshListener2<WaterfallFlow> {

	final BaseWaterfallFragment fragment;

	WaterfallRefreshListener(BaseWaterfallFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(final PullToRefreshBase<WaterfallFlow> refreshView) {
		fragment.refreshData();
		//通过延时任务确保刷新视图结束刷新状态
		fragment.pullToRefresh.postDelayed(new DelayedRefreshTask(this), 3000L);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<WaterfallFlow> refreshView) {
		LogUtil.debug("---- pullUpToRefresh");
		fragment.loadData();
	}
}
