/*
 * Debounced click handler that scrolls the standalone waterfall back to the start by calling
 * scrollToPosition(0, 0) on the WaterfallFlow inside the fragment's pull-to-refresh view.
 */
package com.dralalio.app.android.ui.base.fragment;

import android.view.View;

import com.waterfall.WaterfallFlow;
import com.dralalio.app.android.listener.DebouncedClickListener;

class WaterfallScrollToTopClick extends DebouncedClickListener {

	final BaseWaterfallFragment fragment;

	WaterfallScrollToTopClick(BaseWaterfallFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDebouncedClick(View v) {

		fragment.pullToRefresh.getRefreshableView().scrollToPosition(0, 0);
	}
}
