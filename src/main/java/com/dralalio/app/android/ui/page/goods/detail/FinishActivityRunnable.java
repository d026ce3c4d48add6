/*
 * Finishes one goods detail page through finishPage unless it is already finishing; the cast
 * requires a GoodsDetailActivity.
 */
package com.dralalio.app.android.ui.page.goods.detail;

import android.app.Activity;

class FinishActivityRunnable implements Runnable {
    final Activity activity;

    FinishActivityRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            ((GoodsDetailActivity) activity).finishPage();
        }
    }
}
