/*
 * Adds each vertical scroll delta to the activity's scrollOffset; a total at or below zero is
 * first reset to zero, so a negative value lasts only until the next scroll event.
 */
package com.dralalio.app.android.ui.page.collocation.report;

import android.support.v7.widget.RecyclerView;

class ReportScrollListener extends RecyclerView.OnScrollListener {

    final CollocationReportActivity activity;

    ReportScrollListener(CollocationReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if(activity.scrollOffset <= 0) {
            activity.scrollOffset = 0;
        }
        activity.scrollOffset += dy;
    }
}
