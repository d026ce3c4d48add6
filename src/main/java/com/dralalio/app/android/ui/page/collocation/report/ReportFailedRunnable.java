/*
 * Hides the loading indicator of the activity held by the report callback after a failed load.
 */
package com.dralalio.app.android.ui.page.collocation.report;

class ReportFailedRunnable implements Runnable {

    final ReportLoadCallback callback;

    ReportFailedRunnable(ReportLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.hideLoading();
    }
}
