/*
 * Does the same UI-thread display steps for the report callback: it computes offsets, wraps the
 * activity's report in a new adapter, attaches it, registers the activity as listener, shows the
 * content and hides loading.
 */
package com.dralalio.app.android.ui.page.collocation.report;

import android.view.View;

class ShowReportRunnable implements Runnable {

    final ReportLoadCallback callback;

    ShowReportRunnable(ReportLoadCallback callback) {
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
