/*
 * Runnable that closes the work card list activity, skipping the finish call when it is already
 * finishing.
 */
package com.dralalio.app.android.ui.page.stylist;

class ActivityFinishTask implements Runnable {
    final StyListWorkCardListActivity activity;

    ActivityFinishTask(StyListWorkCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!this.activity.isFinishing()) {
            this.activity.finish();
        }
    }
}
