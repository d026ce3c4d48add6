package com.dralalio.app.android.ui.activity;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.search.index.SearchActivity;

class GoodsSortSearchClickListener extends DebouncedClickListener {

    final GoodsSortActivity activity;

    GoodsSortSearchClickListener(GoodsSortActivity goodssortactivity) {
        activity = goodssortactivity;
    }

    @Override
    public void onDebouncedClick(View view) {
        // Passes a fixed label to search, unlike the sorting screen's plain start.
        SearchActivity.start(activity, "单品");
    }
}
