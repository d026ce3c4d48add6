/*
 * Walks the global activity stack, counting detail activities in list order, and for each one past
 * the limit posts a FinishActivityRunnable to the UI thread of the activity this runnable was
 * built with.
 */
package com.dralalio.app.android.ui.page.suit.detail;

import android.app.Activity;

import com.dralalio.app.android.ActivityStack;

import java.util.Iterator;

class FinishExtraDetailRunnable implements Runnable {
    final DPYXNewDetailActivity activity;

    FinishExtraDetailRunnable(DPYXNewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Every detail page past the third one in the stack gets trimmed.
        int count = 0;
        Iterator iterator = ActivityStack.getActivityList().iterator();

        while(iterator.hasNext()) {
            Activity current = (Activity)iterator.next();
            if(current instanceof DPYXNewDetailActivity) {
                ++count;
                // With five detail activities in the list, the fourth and fifth pass this test, so
                // two removals are posted.
                if(count > 3) {
                    // Posting through runOnUiThread keeps the fragment removal on the main thread,
                    // whichever thread runs this loop.
                    this.activity.runOnUiThread(new FinishActivityRunnable(this, current));
                }
            }
        }

    }
}
