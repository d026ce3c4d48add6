/*
 * Hides the web activity's progress bar when run, and does nothing if the bar is not set yet.
 */
package com.dralalio.app.android.ui.page.web;

import android.view.View;

class HideLoadingTask implements Runnable {

    final CyzsWebActivity activity;

    HideLoadingTask(CyzsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.progressBar != null) {
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
