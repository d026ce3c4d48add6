/*
 * Receives suggestions from the loader and posts a SuggestionUpdateTask to the activity's UI
 * thread to apply them.
 */
package com.dralalio.app.android.ui.page.search.combine;

import java.util.List;

class SuggestionCallbackImpl implements SuggestionCallback {
	final SearchCombineActivity activity;

	SuggestionCallbackImpl(SearchCombineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuggestionsReady(List<String> data, String keyword) {
		activity.runOnUiThread(new SuggestionUpdateTask(this, data, keyword));
	}
}
