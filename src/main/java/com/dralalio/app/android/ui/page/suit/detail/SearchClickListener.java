/*
 * Debounced tap that opens search with a fixed category string and the keyword captured at
 * construction.
 */
package com.dralalio.app.android.ui.page.suit.detail;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.search.index.SearchActivity;

class SearchClickListener extends DebouncedClickListener {

    final String keyword;

    final DPYXDetailDoubleScrollFragment fragment;

    SearchClickListener(DPYXDetailDoubleScrollFragment detailFragment, String keyword) {
	super();
	fragment = detailFragment;
	this.keyword = keyword;
    }

    @Override
    public void onDebouncedClick(View view) {
	// The first argument is constant and does not depend on the suit; only the keyword varies.
	SearchActivity.start(fragment.activity, "搭配", keyword);
    }
}
