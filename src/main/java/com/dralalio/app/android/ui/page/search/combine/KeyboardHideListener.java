/*
 * Scroll listener for the recommendation view that hides the soft keyboard on every scroll
 * callback, whatever the offsets.
 */
package com.dralalio.app.android.ui.page.search.combine;

import com.dralalio.app.android.ui.page.search.widget.OnScrollListener;

class KeyboardHideListener implements OnScrollListener {
	final SearchCombineActivity activity;
	
	KeyboardHideListener(SearchCombineActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onScrolled(int left, int top, int oldLeft, int oldTop) {
		this.activity.hideKeyboard();
	}
}
