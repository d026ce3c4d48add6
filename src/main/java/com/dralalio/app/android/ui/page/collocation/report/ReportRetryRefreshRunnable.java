/*
 * After a failed submission, hides the loading indicator on the UI thread; the content stays
 * hidden.
 */
package com.dralalio.app.android.ui.page.collocation.report;

class ReportRetryRefreshRunnable implements Runnable {

    final ReportRetryCallback loader;

    ReportRetryRefreshRunnable(ReportRetryCallback loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.activity.hideLoading();
    }
}
