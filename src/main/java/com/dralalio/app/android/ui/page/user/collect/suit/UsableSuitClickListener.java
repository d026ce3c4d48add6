/*
 * Toggles the fragment's usable-only filter on a debounced click, logging an event only when the
 * filter is being switched on.
 */
package com.dralalio.app.android.ui.page.user.collect.suit;

import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.listener.DebouncedClickListener;

class UsableSuitClickListener extends DebouncedClickListener {
    final CollectSuitFragment fragment;

    UsableSuitClickListener(CollectSuitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The state is checked before the toggle, so only the change from off to on is tracked.
        if (!fragment.isUsableChecked()) {
            EventStats.trackEvent("favorite", "avaliableSuit", "clickNavi");
        }

        fragment.setEmptyVisible(!fragment.isUsableChecked());
    }
}
