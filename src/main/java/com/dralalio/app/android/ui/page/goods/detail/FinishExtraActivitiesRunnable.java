/*
 * Walks the activity stack and, on the UI thread, finishes every GoodsDetailActivity after the
 * first three it meets, which caps how many detail pages stay open.
 */
package com.dralalio.app.android.ui.page.goods.detail;

import android.app.Activity;

import com.dralalio.app.android.ActivityStack;

class FinishExtraActivitiesRunnable implements Runnable {
    final GoodsDetailActivity activity;

    FinishExtraActivitiesRunnable(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int cnt = 0;
        for (Activity act : ActivityStack.getActivityList()) {
            if (act instanceof GoodsDetailActivity) {
                cnt++;
                // With five detail pages in the list, the fourth and fifth in list order are
                // finished.
                if (cnt > 3) {
                    activity.runOnUiThread(new FinishActivityRunnable(act));
                }
            }
        }
    }
}
