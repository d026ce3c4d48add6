/*
 * On a debounced back click, sets the activity's playEntryAnimation flag and then calls goBack, so
 * the flag is already true when goBack runs.
 */
package com.dralalio.app.android.ui.page.tomorrow;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class BackClickListener extends DebouncedClickListener {
    final WhatToWearActivity activity;

    BackClickListener(WhatToWearActivity whatToWearActivity) {
        activity = whatToWearActivity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.playEntryAnimation = true;
        activity.goBack(v);
    }
}
