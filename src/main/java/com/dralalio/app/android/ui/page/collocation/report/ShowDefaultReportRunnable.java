/*
 * Runs on the UI thread after the default report has been stored. It recomputes the activity's
 * offsets, builds a new ReportAdapter around the stored report, attaches it to the list, registers
 * the activity as the adapter's listener, reveals the content and hides the loading indicator.
 */
package com.dralalio.app.android.ui.page.collocation.report;

import android.view.View;

class ShowDefaultReportRunnable implements Runnable {

    final DefaultReportLoadCallback callback;

    ShowDefaultReportRunnable(DefaultReportLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.computeOffsets();
        callback.activity.adapter = new ReportAdapter(callback.activity, callback.activity.report);
        callback.activity.reportList.setAdapter(callback.activity.adapter);
        callback.activity.adapter.setScrollListener(callback.activity);
        callback.activity.contentLay.setVisibility(View.VISIBLE);
        callback.activity.hideLoading();
    }
}
