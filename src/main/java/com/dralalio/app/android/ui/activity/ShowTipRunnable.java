package com.dralalio.app.android.ui.activity;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageLoadUtils;

class ShowTipRunnable implements Runnable {
    final SearchResultListActivity activity;

    ShowTipRunnable(SearchResultListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Opens the soft keyboard for the search input inside searchEntryView, which must already be
        // non-null when this runs.
        ImageLoadUtils.showSoftInput(activity, activity.searchEntryView.findViewById(R.id.category_header_search_view));
    }
}
