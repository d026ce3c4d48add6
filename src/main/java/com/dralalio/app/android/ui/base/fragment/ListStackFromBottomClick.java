/*
 * Debounced click handler that sets the list's stack-from-bottom flag to true if it was false,
 * then always sets it to false, so every click ends with the flag cleared.
 */
package com.dralalio.app.android.ui.base.fragment;

import android.view.View;
import android.widget.ListView;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ListStackFromBottomClick extends DebouncedClickListener {

	final BaseListFragment fragment;

	ListStackFromBottomClick(BaseListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDebouncedClick(View v) {
		if (!fragment.refreshListView.getRefreshableView().isStackFromBottom()) {
			fragment.refreshListView.getRefreshableView().setStackFromBottom(true);
		}
		fragment.refreshListView.getRefreshableView().setStackFromBottom(false);
	}
}
