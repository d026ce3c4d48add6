/*
 * Closes the completed page: a click that passes the DebouncedClickListener base filter calls
 * finish on the activity given at construction.
 */
package com.dralalio.app.android.ui.page.tomorrow;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class CompletedCloseClickListener extends DebouncedClickListener {

    final WhatToWearCompletedActivity activity;

    CompletedCloseClickListener(WhatToWearCompletedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        activity.finish();
    }
}
