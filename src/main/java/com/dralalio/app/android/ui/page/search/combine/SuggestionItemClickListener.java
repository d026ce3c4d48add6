/*
 * Handles taps in the suggestion list: the tapped suggestion becomes the input text, the cursor
 * moves to its end, and a search starts.
 */
package com.dralalio.app.android.ui.page.search.combine;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class SuggestionItemClickListener implements AdapterView.OnItemClickListener {
	
	final SearchCombineActivity activity;
	
	SuggestionItemClickListener(SearchCombineActivity activity) {
		this.activity = activity;
	}

	@Override
	@Instrumented
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Reports the click to the GrowingIO analytics agent before any handling.
		VdsAgent.onItemClick(this, parent, view, position, id);
		String keyword = (String) this.activity.suggestAdapter.getItem(position);
		// Null or empty suggestions are ignored, leaving the input untouched.
		if (!TextUtils.isEmpty(keyword)) {
			this.activity.searchInput.setText(keyword);
			this.activity.searchInput.setSelection(this.activity.searchInput.getText().length());
			this.activity.doSearch();
		}
	}
}
