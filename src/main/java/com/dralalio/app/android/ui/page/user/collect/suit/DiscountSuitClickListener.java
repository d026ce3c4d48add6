/*
 * Toggles the fragment's discount filter on a debounced click, logging an event only when the
 * filter is being switched on.
 */
package com.dralalio.app.android.ui.page.user.collect.suit;

import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.listener.DebouncedClickListener;

class DiscountSuitClickListener extends DebouncedClickListener {
    final CollectSuitFragment fragment;

    DiscountSuitClickListener(CollectSuitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The state is read before toggling, so the event fires only on the change from off to on.
        if (!fragment.isDiscountChecked()) {
            EventStats.trackEvent("favorite", "limitDiscountGoods", "clickNavi");
        }
        fragment.setDiscountChecked(!fragment.isDiscountChecked());
    }
}
