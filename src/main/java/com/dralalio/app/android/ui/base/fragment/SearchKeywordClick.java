/*
 * Debounced click handler that searches for its stored keyword. It casts the fragment's activity
 * to SearchActivity, so that activity must be a SearchActivity or the cast throws
 * ClassCastException.
 */
package com.dralalio.app.android.ui.base.fragment;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.search.index.SearchActivity;

class SearchKeywordClick extends DebouncedClickListener {

	final BaseFragment fragment;
	final String keyword;

	SearchKeywordClick(BaseFragment fragment, String keyword) {
		this.fragment = fragment;
		this.keyword = keyword;
	}

	@Override
	public void onDebouncedClick(View v) {
		((SearchActivity) fragment.activity).searchWithKeyword(keyword);
	}
}
