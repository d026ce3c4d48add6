/*
 * Runs on the UI thread after ExtraActivityCloser posts it, and calls clearPagerFragments on one
 * surplus GoodsDetailActivity unless that activity is already finishing.
 */
package com.dralalio.app.android.ui.page.goods.detail;

import android.app.Activity;

class ClearFragmentsTask implements Runnable {

    final ExtraActivityCloser closer;
    final Activity activity;

    ClearFragmentsTask(ExtraActivityCloser closer, Activity activity) {
        this.closer = closer;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            ((GoodsDetailActivity) activity).clearPagerFragments();
        }
    }
}
