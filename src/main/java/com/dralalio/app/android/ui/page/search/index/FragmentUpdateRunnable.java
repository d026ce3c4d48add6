/*
 * Redraws history, content and keywords like the load runnable. Then it either reveals the keyword
 * container when the search box is empty or posts a suggestion request when the box has text.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.text.TextUtils;
import android.view.View;

class FragmentUpdateRunnable implements Runnable {

    final SearchGoodsWaterFallFragment fragment;

    FragmentUpdateRunnable(SearchGoodsWaterFallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getContext() == null) return;
        fragment.initHistoryView();
        fragment.refresh();
        fragment.refreshKeywordViews();
        // Requires fragment.activity to be a SearchActivity. With text present, a suggestion is
        // posted whether or not submitting is set.
        if (TextUtils.isEmpty(((SearchActivity) fragment.activity).searchInput.getText().toString()))
        {
            if (fragment.containerLayout.getVisibility() != View.VISIBLE) {
                fragment.containerLayout.setVisibility(View.VISIBLE);
            }
        } else if (((SearchActivity) fragment.activity).submitting) {
            ((SearchActivity) fragment.activity).postSuggestionDelayed();
        } else {
            ((SearchActivity) fragment.activity).postSuggestionDelayed();
        }
    }
}
