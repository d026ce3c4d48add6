/*
 * Walks the app's activity list and, past the third detail activity found, posts a task to the UI
 * thread that removes that activity's detail fragment.
 */
package com.dralalio.app.android.ui.page.suit.detail;

import android.app.Activity;

import com.dralalio.app.android.ActivityStack;

class ActivityCleanupTask implements Runnable {
    final DPYXNewDetailActivity activity;

    ActivityCleanupTask(DPYXNewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int count = 0;
        for (Activity target : ActivityStack.getActivityList()) {
            if (target instanceof DPYXNewDetailActivity) {
                count++;
                // Counting follows list order, so the first three detail activities are kept; with
                // five, only the fourth and fifth get a task.
                if (count > 3) {
                    // Posting through runOnUiThread makes the fragment removal run on the main
                    // thread, whatever thread runs this task.
                    activity.runOnUiThread(new ActivityFinishTask(this, target));
                }
            }
        }
    }
}
