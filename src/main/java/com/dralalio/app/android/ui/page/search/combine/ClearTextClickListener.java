/*
 * Debounced click handler for the clear button that empties the activity's search input.
 */
package com.dralalio.app.android.ui.page.search.combine;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ClearTextClickListener extends DebouncedClickListener {
	final SearchCombineActivity activity;

	ClearTextClickListener(SearchCombineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDebouncedClick(View view) {
		activity.searchInput.setText("");
	}
}
