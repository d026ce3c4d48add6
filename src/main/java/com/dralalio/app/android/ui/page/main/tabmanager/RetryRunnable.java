/*
 * One retry round that prefetches again every URL that failed earlier.
 */
package com.dralalio.app.android.ui.page.main.tabmanager;

import java.util.ArrayList;

class RetryRunnable implements Runnable {
    final RetryTask task;

    RetryRunnable(RetryTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Copied then cleared, so this round's failures refill an empty list rather than the one
        // being walked.
        ArrayList<String> urls = (ArrayList<String>) task.owner.pendingUrls.clone();
        task.owner.pendingUrls.clear();
        for (String url : urls) {
            task.owner.preloadImage(url);
        }
    }
}
