/*
 * For one surplus detail activity, removes its detail fragment on the UI thread unless that
 * activity is already finishing.
 */
package com.dralalio.app.android.ui.page.suit.detail;

import android.app.Activity;

class ActivityFinishTask implements Runnable {
    final ActivityCleanupTask parent;
    final Activity target;

    ActivityFinishTask(ActivityCleanupTask parent, Activity target) {
        this.parent = parent;
        this.target = target;
    }

    @Override
    public void run() {
        // The cast relies on the target having passed the instanceof check in ActivityCleanupTask.
        if (!target.isFinishing())
            ((DPYXNewDetailActivity) target).removeDetailFragment();
    }
}
