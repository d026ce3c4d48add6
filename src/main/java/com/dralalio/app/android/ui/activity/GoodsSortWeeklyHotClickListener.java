/*
 * Starts GoodsWeeklyHotListActivity on each debounced tap, with the goods sort activity as the
 * launching context.
 */
package com.dralalio.app.android.ui.activity;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class GoodsSortWeeklyHotClickListener extends DebouncedClickListener {
    final GoodsSortActivity activity;

    GoodsSortWeeklyHotClickListener(GoodsSortActivity goodssortactivity) {
        activity = goodssortactivity;
    }

    @Override
    public void onDebouncedClick(View view) {
        GoodsWeeklyHotListActivity.start(activity);
    }
}
