/*
 * Pull-to-refresh listener for the list fragment. A pull-down reloads the first page and posts
 * ListRefreshTask three seconds later to close the indicator; a pull-up does nothing.
 */
package com.dralalio.app.android.ui.base.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ListPullListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final BaseListFragment fragment;

	ListPullListener(BaseListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {
		fragment.reloadFirstPage();
		//通过延时任务确保刷新视图结束刷新状态
		fragment.refreshListView.postDelayed(new ListRefreshTask(this), 3000L);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
	}
}
