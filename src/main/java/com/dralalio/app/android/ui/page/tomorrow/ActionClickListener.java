/*
 * Relays a click that passes the DebouncedClickListener base filter to the activity given at
 * construction, which then restarts its flow.
 */
package com.dralalio.app.android.ui.page.tomorrow;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * Forwards a debounced click to the completed activity's restartWhatToWear.
 */
class ActionClickListener extends DebouncedClickListener {

    /**
     * A strong reference, so the activity stays reachable for as long as this listener is held.
     */
    final WhatToWearCompletedActivity activity;

    ActionClickListener(WhatToWearCompletedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.restartWhatToWear();
    }
}
