/*
 * Refreshes a search fragment's history, content and keyword views in that order. It then asks the
 * activity for suggestions only if the search box holds text and no submit is running.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.text.TextUtils;

class FragmentLoadRunnable implements Runnable {

    final SearchGoodsWaterFallFragment fragment;

    FragmentLoadRunnable(SearchGoodsWaterFallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // A null context means the fragment is detached, so no view is touched.
        if (fragment.getContext() == null) return;
        fragment.initHistoryView();
        fragment.refresh();
        fragment.refreshKeywordViews();
        if (TextUtils.isEmpty(((SearchActivity) fragment.activity).searchInput.getText().toString())
                || ((SearchActivity) fragment.activity).submitting) return;
        ((SearchActivity) fragment.activity).postSuggestionDelayed();
    }
}
