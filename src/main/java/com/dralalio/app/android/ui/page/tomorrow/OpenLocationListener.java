/*
 * Starts the location chooser for a result, but only while isSuitShown is true, so clicks made
 * with the drawer open are ignored. LocationClickListener later sends back the chosen names.
 */
package com.dralalio.app.android.ui.page.tomorrow;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class OpenLocationListener extends DebouncedClickListener {
    final WhatToWearActivity activity;

    OpenLocationListener(WhatToWearActivity whatToWearActivity) {
        activity = whatToWearActivity;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (activity.isSuitShown) {
            LocationChooserListActivity.launchForResult(activity);
        }
    }
}
