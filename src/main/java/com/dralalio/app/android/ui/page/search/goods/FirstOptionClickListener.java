/*
 * On a debounced tap, asks the activity to search with sort 0. Option 0 is highlighted only when
 * doSearch returns true, so a refused search leaves the selection unchanged.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class FirstOptionClickListener extends DebouncedClickListener {
    final SearchGoodsActivity activity;

    FirstOptionClickListener(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (activity.doSearch(0)) {
            activity.selectSort(0);
        }
    }
}
