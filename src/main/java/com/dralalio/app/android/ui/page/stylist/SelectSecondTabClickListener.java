/*
 * Debounced click handler that selects tab index 1 on the detail activity; unlike the first-tab
 * and third-tab handlers, it goes through DebouncedClickListener instead of VdsAgent.
 */
package com.dralalio.app.android.ui.page.stylist;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class SelectSecondTabClickListener extends DebouncedClickListener {

    final StyListIssueDetailActivity activity;

    SelectSecondTabClickListener(StyListIssueDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.selectTab(1);
    }

}
