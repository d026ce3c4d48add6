/*
 * Scroll listener for the pager list fragment: it toggles the scroll-to-top control and retries
 * loading near the end of the list. firstDataPending is a one-shot latch that nothing in this
 * class clears, so once it is set, later bottom hits skip the load. retryLoad runs only while
 * pullEnabled is false.
 */
package com.dralalio.app.android.ui.base.fragment;

import android.widget.AbsListView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.utils.LogUtil;

class ViewPagerScrollListener implements AbsListView.OnScrollListener {

	final BaseListWithViewPagerFragment fragment;

	ViewPagerScrollListener(BaseListWithViewPagerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		fragment.setScrollTopVisible(fragment.shouldRefreshOnResume() && firstVisibleItem > 6);
		// Fires within six rows of the end. With 30 items, first row 22 and 3 rows visible, 25 >=
		// 24 triggers.
		if (firstVisibleItem + visibleItemCount >= totalItemCount - 6) {
			LogUtil.debug("滑到底部, onScroll--> firstVisibleItem = " + firstVisibleItem + ", visibleItemCount = " + visibleItemCount
					+ ", totalItemCount = " + totalItemCount + ", hasNoNextData = " + fragment.pullEnabled);
			if (!fragment.firstDataPending) {
				fragment.firstDataPending = true;
				if (!fragment.pullEnabled) {
					AppContext.getAppHandler().sendEmptyMessageDelayed(1, 1000);
					fragment.retryLoad();
				}

			}
		}
	}
}
