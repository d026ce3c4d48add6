/*
 * Toggles the activity's scroll position on a debounced click, but only while isSuitShown is true,
 * so an open drawer blocks it.
 */
package com.dralalio.app.android.ui.page.tomorrow;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ShowMenuListener extends DebouncedClickListener {
    final WhatToWearActivity activity;

    ShowMenuListener(WhatToWearActivity whatToWearActivity) {
        activity = whatToWearActivity;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (activity.isSuitShown) {
            activity.toggleScrollPosition();
        }
    }
}
