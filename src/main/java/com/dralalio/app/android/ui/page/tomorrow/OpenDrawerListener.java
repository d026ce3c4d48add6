/*
 * Opens the drawer while the activity's isFirstLoad flag, which DetailUiRunnable fills from
 * canRecommend, is true; otherwise opens the completed page. A null drawer layout makes the click
 * do nothing.
 */
package com.dralalio.app.android.ui.page.tomorrow;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class OpenDrawerListener extends DebouncedClickListener {
    final WhatToWearActivity activity;

    OpenDrawerListener(WhatToWearActivity whatToWearActivity) {
        activity = whatToWearActivity;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (activity.isFirstLoad) {
            if (activity.drawerLayout != null) {
                activity.drawerLayout.openDrawer(5);
            }
        } else {
            activity.openCompletedPage();
        }
    }
}
