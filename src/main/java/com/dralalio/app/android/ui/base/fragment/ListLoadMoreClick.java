/*
 * Debounced click handler that calls refreshViewByType(2) on the list fragment and then
 * fetchFirstPage, so the view changes before the first-page request starts.
 */
package com.dralalio.app.android.ui.base.fragment;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ListLoadMoreClick extends DebouncedClickListener {

	final BaseListFragment fragment;

	ListLoadMoreClick(BaseListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDebouncedClick(View v) {
		fragment.refreshViewByType(2);
		fragment.fetchFirstPage();
	}
}
