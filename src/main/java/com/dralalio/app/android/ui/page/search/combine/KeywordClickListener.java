/*
 * Handles taps on recommendation items: the item's toString text fills the search box and a search
 * runs.
 */
package com.dralalio.app.android.ui.page.search.combine;

import android.view.View;

import com.dralalio.app.android.ui.page.search.widget.OnSearchItemClickListener;

class KeywordClickListener implements OnSearchItemClickListener {
	final SearchCombineActivity activity;
	
	KeywordClickListener(SearchCombineActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(View v, Object data, int position) {
		this.activity.searchInput.setText(data.toString());
		// Moves the cursor to the end of the text, so further typing appends to it.
		this.activity.searchInput.setSelection(this.activity.searchInput.getText().length());
		this.activity.doSearch();
	}
}
