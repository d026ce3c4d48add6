/*
 * Hides the loading indicator of the activity reached through the callback after a failed
 * default-report load.
 */
package com.dralalio.app.android.ui.page.collocation.report;

class DefaultReportFailedRunnable implements Runnable {

    final DefaultReportLoadCallback callback;

    DefaultReportFailedRunnable(DefaultReportLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.hideLoading();
    }
}
