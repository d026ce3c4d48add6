/*
 * Scroll listener for the result list that hides the keyboard as soon as the user drags it or a
 * fling settles.
 */
package com.dralalio.app.android.ui.page.search.combine;

import android.support.v7.widget.RecyclerView;

class ScrollHideListener extends RecyclerView.OnScrollListener {

	final SearchCombineActivity activity;

	ScrollHideListener(SearchCombineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		// Only the dragging and settling states trigger it; returning to idle does not.
		if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
			this.activity.hideKeyboard();
		}
		super.onScrollStateChanged(recyclerView, newState);
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
	}

}
