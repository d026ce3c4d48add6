/*
 * Starts a search when the soft keyboard's search action fires; every other editor action is
 * ignored.
 */
package com.dralalio.app.android.ui.page.search.combine;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditorActionListener implements TextView.OnEditorActionListener {
	final SearchCombineActivity activity;
	
	EditorActionListener(SearchCombineActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			this.activity.doSearch();
		}
		// Returns false even after searching, so the action is not reported as consumed.
		return false;
	}
}
