/*
 * Switches between sort codes 2 and 3 on a debounced tap, highlighting the chosen code only when
 * doSearch returns true.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class SortToggleClickListener extends DebouncedClickListener {
    final SearchGoodsActivity activity;

    SortToggleClickListener(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Both values come out equal in every branch. lastSortType 2 gives 3 and 3, while 3 or any
        // other value gives 2 and 2.
        int newFlag = 2;
        int oldFlag = 3;
        if (activity.lastSortType == 3) {
            oldFlag = 2;
        } else if (activity.lastSortType == 2) {
            newFlag = 3;
        } else {
            oldFlag = 2;
        }

        if (activity.doSearch(newFlag)) {
            activity.selectSort(oldFlag);
        }
    }
}
