/*
 * Limits how many goods detail screens keep their pager fragments. It walks ActivityStack's list
 * and, for each GoodsDetailActivity after the third one found, posts a ClearFragmentsTask to the
 * UI thread.
 */
package com.dralalio.app.android.ui.page.goods.detail;

import android.app.Activity;

import com.dralalio.app.android.ActivityStack;

class ExtraActivityCloser implements Runnable {

    final GoodsDetailActivity activity;

    ExtraActivityCloser(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int count = 0;
        for (Activity other : ActivityStack.getActivityList()) {
            if (other instanceof GoodsDetailActivity) {
                ++count;
                // For example, with five detail screens in the list, the fourth and fifth found
                // are cleared.
                if (count > 3) {
                    activity.runOnUiThread(new ClearFragmentsTask(this, other));
                }
            }
        }
    }
}
