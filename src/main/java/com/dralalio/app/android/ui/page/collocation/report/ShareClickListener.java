package com.dralalio.app.android.ui.page.collocation.report;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * Share button handler. It forwards to shareReport, which only shares once a report is loaded.
 */
class ShareClickListener extends DebouncedClickListener {

    final CollocationReportActivity activity;

    ShareClickListener(CollocationReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.shareReport();
    }
}
