/*
 * After a failed fetch, hides the loading indicator on the UI thread, leaving the content hidden.
 */
package com.dralalio.app.android.ui.page.collocation.report;

class ReportRefreshRunnable implements Runnable {

    final ReportLoadCallback loader;

    ReportRefreshRunnable(ReportLoadCallback loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.activity.hideLoading();
    }
}
