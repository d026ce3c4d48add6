/*
 * Removes the detail fragment from one given detail activity on the UI thread, skipping an
 * activity that is already finishing; the activity must be a DPYXNewDetailActivity or the cast
 * throws.
 */
package com.dralalio.app.android.ui.page.suit.detail;

import android.app.Activity;

class FinishActivityRunnable implements Runnable {
    final Activity activity;
    final FinishExtraDetailRunnable owner;

    FinishActivityRunnable(FinishExtraDetailRunnable owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run() {
        if(!this.activity.isFinishing()) {
            ((DPYXNewDetailActivity)this.activity).removeDetailFragment();
        }

    }
}
