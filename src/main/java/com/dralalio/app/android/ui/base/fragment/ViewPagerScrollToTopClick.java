/*
 * Debounced click handler that scrolls the pager waterfall back to its first position by calling
 * scrollToPosition(0, 0) on the WaterfallFlow inside the fragment's refresh view.
 */
package com.dralalio.app.android.ui.base.fragment;

import android.view.View;

import com.waterfall.WaterfallFlow;
import com.dralalio.app.android.listener.DebouncedClickListener;

class ViewPagerScrollToTopClick extends DebouncedClickListener {

	final BaseWaterfallWithViewPagerFragment fragment;

	ViewPagerScrollToTopClick(BaseWaterfallWithViewPagerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDebouncedClick(View v) {

		fragment.refreshView.getRefreshableView().scrollToPosition(0, 0);
	}
}
