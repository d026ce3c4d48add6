/*
 * Hides the activity's progress bar by setting it to GONE. Nothing happens when
 * OriginalActivity.getProgressBar returns null. Because it touches a view, it must run on the UI
 * thread.
 */
package com.dralalio.app.android.ui.page.original;

import android.view.View;
import android.widget.ProgressBar;

final class HideProgressTask implements Runnable {

    @Override
    public final void run() {
        if (OriginalActivity.getProgressBar(activity) != null) {
            ProgressBar progressBar = OriginalActivity.getProgressBar(activity);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    final OriginalActivity activity;

    HideProgressTask(OriginalActivity activity) {
        this.activity = activity;
    }
}
