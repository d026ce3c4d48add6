package com.dralalio.app.android.ui.page.search.index;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ClearSearchClickListener extends DebouncedClickListener {
    final SearchSuitWaterFallFragment fragment;

    ClearSearchClickListener(SearchSuitWaterFallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The history is cleared before refreshKeywordViews so the redraw already sees it empty.
        fragment.historyKeywords.clear();
        // The history is stored only when the host is a SearchActivity. Other hosts skip it.
        if (fragment.activity instanceof SearchActivity) {
            ((SearchActivity) fragment.activity).saveHistory();
        }
        fragment.refreshKeywordViews();
    }
}
