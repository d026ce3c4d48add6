/*
 * Runs on the UI thread after ReportRetryCallback stores the report: offsets are computed before
 * the adapter is set, the activity is registered for option taps, then content is shown and
 * loading hidden.
 */
package com.dralalio.app.android.ui.page.collocation.report;

import android.view.View;

class ReportRetryBindRunnable implements Runnable {

    final ReportRetryCallback loader;

    ReportRetryBindRunnable(ReportRetryCallback loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.activity.computeItemOffsets();
        loader.activity.adapter = new CollocationReportAdapter(loader.activity, loader.activity.report);
        loader.activity.recyclerView.setAdapter(loader.activity.adapter);
        loader.activity.adapter.setOnSelectListener(loader.activity);
        loader.activity.resultView.setVisibility(View.VISIBLE);
        loader.activity.hideLoading();
    }
}
