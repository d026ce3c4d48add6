/*
 * Debounced click handler that runs doSearch; SearchCombineActivity attaches it to the back button
 * view.
 */
package com.dralalio.app.android.ui.page.search.combine;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class SearchSubmitClickListener extends DebouncedClickListener {
	final SearchCombineActivity activity;

	SearchSubmitClickListener(SearchCombineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDebouncedClick(View view) {
		activity.doSearch();
	}
}
