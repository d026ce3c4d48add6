/*
 * Debounced retry handler for the pager waterfall that sets view state 2 before calling
 * reloadData, so the state change is applied before the reload starts.
 */
package com.dralalio.app.android.ui.base.fragment;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ViewPagerRetryClick extends DebouncedClickListener {

	final BaseWaterfallWithViewPagerFragment fragment;

	ViewPagerRetryClick(BaseWaterfallWithViewPagerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDebouncedClick(View v) {
		fragment.setViewState(2);
		fragment.reloadData();
	}
}
