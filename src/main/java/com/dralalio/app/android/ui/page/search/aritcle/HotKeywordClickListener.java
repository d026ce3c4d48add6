/*
 * Starts a search for the stored keyword through the fragment's activity. That activity must be a
 * SearchActivity, or the cast throws ClassCastException.
 */
package com.dralalio.app.android.ui.page.search.aritcle;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.search.index.SearchActivity;

/**
 * A hot word of the article tab: searches it through the host SearchActivity.
 */
class HotKeywordClickListener extends DebouncedClickListener {
    final SearchAritcleFragment fragment;
    /**
     * Fixed when the listener is created, so each hot word needs its own listener.
     */
    final String keyword;

    HotKeywordClickListener(SearchAritcleFragment fragment, String keyword) {
        this.fragment = fragment;
        this.keyword = keyword;
    }

    @Override
    public void onDebouncedClick(View v) {
        ((SearchActivity) fragment.activity).searchWithKeyword(keyword);
    }
}
