/*
 * Pull-to-refresh listener for the pager waterfall. Pulling down calls reloadData and posts
 * ViewPagerDelayedRefreshTask three seconds later to close the indicator. Pulling up logs, then
 * calls scheduleLoad, the same method WaterfallScrollListener calls at the bottom.
 */
package com.dralalio.app.android.ui.base.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.waterfall.WaterfallFlow;
import com.dralalio.app.android.utils.LogUtil;

class ViewPagerRefreshListener implements PullToRefreshBase.OnRefreshListener2<WaterfallFlow> {

	final BaseWaterfallWithViewPagerFragment fragment;

	ViewPagerRefreshListener(BaseWaterfallWithViewPagerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<WaterfallFlow> refreshView) {
		fragment.reloadData();
		//通过延时任务确保刷新视图结束刷新状态
		fragment.refreshView.postDelayed(new ViewPagerDelayedRefreshTask(this), 3000L);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<WaterfallFlow> refreshView) {
		LogUtil.debug("---- pullUpToRefresh");
		// Pulling up requests the next page unless one is loading.
		fragment.scheduleLoad();
	}
}
