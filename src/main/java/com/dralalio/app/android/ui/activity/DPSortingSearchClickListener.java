/*
 * Opens the search screen from the DP sorting activity; the tap reaches this class through
 * onDebouncedClick from the DebouncedClickListener base.
 */
package com.dralalio.app.android.ui.activity;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.search.index.SearchActivity;

class DPSortingSearchClickListener extends DebouncedClickListener {

    final DPSortingActivity activity;

    DPSortingSearchClickListener(DPSortingActivity dpsortingactivity) {
        activity = dpsortingactivity;
    }

    @Override
    public void onDebouncedClick(View view) {
        SearchActivity.start(activity);
    }
}
