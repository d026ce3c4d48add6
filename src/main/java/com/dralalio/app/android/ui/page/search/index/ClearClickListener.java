package com.dralalio.app.android.ui.page.search.index;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ClearClickListener extends DebouncedClickListener {

    final SearchGoodsWaterFallFragment fragment;

    ClearClickListener(SearchGoodsWaterFallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        // History is emptied before refreshKeywordViews so the redraw sees the empty list; the
        // activity stores the emptied list.
        fragment.historyKeywords.clear();
        if (fragment.activity instanceof SearchActivity) {
            ((SearchActivity) fragment.activity).saveHistory();
        }
        fragment.refreshKeywordViews();
    }
}
