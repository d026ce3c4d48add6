/*
 * Scroll listener for the suggestion list that hides the keyboard on every scroll state change,
 * idle included; per-frame scroll events are ignored.
 */
package com.dralalio.app.android.ui.page.search.combine;

import android.widget.AbsListView;

class SuggestionScrollListener implements AbsListView.OnScrollListener {
	
	final SearchCombineActivity activity;
	
	SuggestionScrollListener(SearchCombineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.activity.hideKeyboard();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}
}
