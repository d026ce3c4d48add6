/*
 * Applies one progress value to the activity's progress bar. At 100 or more it hands off to
 * OriginalActivity.runDelayedAction. Below that it makes the bar visible. A missing progress bar
 * throws NullPointerException.
 */
package com.dralalio.app.android.ui.page.original;

import android.view.View;
import android.widget.ProgressBar;

import kotlin.jvm.internal.Intrinsics;

final class ProgressUpdateTask implements Runnable {

    @Override
    public final void run() {
        ProgressBar progressBar = OriginalActivity.getProgressBar(chromeClient.activity);
        if (progressBar == null) {
            Intrinsics.throwNpe();
        }
        progressBar.setProgress(progress);
        // Below 100 the bar is made visible on every update, so a bar hidden after an earlier
        // completion shows again on the next update under 100.
        if (progress >= 100) {
            OriginalActivity.runDelayedAction(chromeClient.activity);
            return;
        }
        ProgressBar progressBar2 = OriginalActivity.getProgressBar(chromeClient.activity);
        if (progressBar2 == null) {
            Intrinsics.throwNpe();
        }
        progressBar2.setVisibility(View.VISIBLE);
    }

    final OriginalChromeClient chromeClient;
    final int progress;

    ProgressUpdateTask(OriginalChromeClient chromeClient, int progress) {
        this.chromeClient = chromeClient;
        this.progress = progress;
    }
}
