/*
 * Opens the search screen from the goods sort activity, passing a fixed tab label to
 * SearchActivity.startWithTab.
 */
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
        // Opens search on the "单品" (single goods) tab.
        SearchActivity.startWithTab(activity, "单品");
    }
}
