/*
 * Hides a CMBCWebActivity's progress bar when run, and skips the step when the bar is null.
 */
package com.dralalio.app.android.ui.page.web;

import android.view.View;

class HideProgressTask implements Runnable {

    final CMBCWebActivity activity;

    HideProgressTask(CMBCWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.progressBar != null) {
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
