/*
 * Scroll listener for the list fragment: it toggles the back-to-top control and starts next-page
 * loading when the list nears its end. needsRefresh works as a one-shot latch, and this class
 * never clears it, so once it is set, later scrolls near the bottom load nothing.
 */
package com.dralalio.app.android.ui.base.fragment;

import android.widget.AbsListView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.utils.LogUtil;

class ListScrollListener implements AbsListView.OnScrollListener {

	final BaseListFragment fragment;

	ListScrollListener(BaseListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// The control shows only when shouldLoadOnStart() holds and the first visible row is past
		// index 6.
		fragment.setBackTopVisible(fragment.shouldLoadOnStart() && firstVisibleItem > 6);
		// Fires within six rows of the end. With 50 items, first row 40 and 4 rows visible, 44 >=
		// 44 triggers.
		if (firstVisibleItem + visibleItemCount >= totalItemCount - 6) {
			LogUtil.debug("滑到底部, onScroll--> firstVisibleItem = " + firstVisibleItem + ", visibleItemCount = " + visibleItemCount
					+ ", totalItemCount = " + totalItemCount + ", hasNoNextData = " + fragment.loadingMore);
			if (!fragment.needsRefresh) {
				fragment.needsRefresh = true;
				// When no more data is left, needsRefresh stays set and nothing is loaded.
				if (!fragment.isLoadingMore()) {
					AppContext.getAppHandler().sendEmptyMessageDelayed(1, 1000);
					fragment.loadNextPage();
				}

			}
		}
	}
}
