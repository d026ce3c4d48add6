/*
 * Debounced click handler on the issue detail page that opens the my-work screen, reading the
 * activity's issueId at click time rather than at construction.
 */
package com.dralalio.app.android.ui.page.stylist;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class IssueDetailMyWorkClickListener extends DebouncedClickListener {
    final StyListIssueDetailActivity activity;

    IssueDetailMyWorkClickListener(StyListIssueDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        StyListMyWorkActivity.start(this.activity, this.activity.issueId);
    }
}
