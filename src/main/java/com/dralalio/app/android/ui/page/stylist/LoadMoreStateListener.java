/*
 * Shows or hides the join container as loading toggles, then refreshes the tab indicators in every
 * case.
 */
package com.dralalio.app.android.ui.page.stylist;

import android.view.View;

import com.dralalio.app.android.widget.OnToggleListener;

class LoadMoreStateListener implements OnToggleListener {

    final StyListIssueDetailActivity activity;

    LoadMoreStateListener(StyListIssueDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggle(boolean isLoading) {
        // Once the issue has ended (isEnd above 0), the container stays hidden whatever the
        // loading state; otherwise it is visible exactly while isLoading is true. activity.issue
        // must already be set when this fires, since it is dereferenced here.
        if (activity.issue.isEnd > 0) {
            activity.joinContainer.setVisibility(View.GONE);
        } else {
            if (isLoading) {
                activity.joinContainer.setVisibility(View.VISIBLE);
            } else {
                activity.joinContainer.setVisibility(View.GONE);
            }
        }

        activity.updateTabIndicators();
    }

}
