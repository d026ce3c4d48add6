/*
 * On a debounced tap, asks the activity to search with sort 1. Option 1 is highlighted only when
 * doSearch returns true, so a refused search changes nothing.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class SecondOptionClickListener extends DebouncedClickListener {
    final SearchGoodsActivity activity;

    SecondOptionClickListener(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (activity.doSearch(1)) {
            activity.selectSort(1);
        }
    }
}
