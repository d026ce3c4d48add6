/*
 * On a debounced tap, opens the filter drawer and tracks a searchfilter click event.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.listener.DebouncedClickListener;

class OpenFilterDrawerClickListener extends DebouncedClickListener {
    final SearchGoodsActivity activity;

    OpenFilterDrawerClickListener(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The check stops a tap on an already open drawer from opening it again or recording
        // another event.
        if (!activity.drawerLayout.isDrawerOpen(activity.filterLayout)) {
            activity.drawerLayout.openDrawer(activity.filterLayout);
            EventStats.trackEventWithType("", "", "searchfilter", "click", null);
        }
    }
}
