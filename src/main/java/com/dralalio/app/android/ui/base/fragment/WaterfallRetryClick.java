/*
 * Debounced retry handler that switches the waterfall fragment to state 2 before calling
 * refreshData, so the state is set before the reload begins.
 */
package com.dralalio.app.android.ui.base.fragment;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class WaterfallRetryClick extends DebouncedClickListener {

	final BaseWaterfallFragment fragment;

	WaterfallRetryClick(BaseWaterfallFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDebouncedClick(View v) {
		fragment.switchState(2);
		fragment.refreshData();
	}
}
