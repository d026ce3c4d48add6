/*
 * Runnable that closes the work detail activity, skipping the finish call when it is already
 * finishing.
 */
package com.dralalio.app.android.ui.page.stylist;

class WorkDetailFinishTask implements Runnable {
    final StyWorkDetailActivity activity;

    WorkDetailFinishTask(StyWorkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!this.activity.isFinishing()) {
            this.activity.finish();
        }
    }
}
