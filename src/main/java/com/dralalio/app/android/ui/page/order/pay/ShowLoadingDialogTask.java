/*
 * Shows a cancelable progress dialog only while the order has not finished loading. Once
 * intentParsed is true, running it does nothing.
 */
package com.dralalio.app.android.ui.page.order.pay;

import android.app.ProgressDialog;

class ShowLoadingDialogTask implements Runnable {

    final MyPaySetActivity activity;

    ShowLoadingDialogTask(MyPaySetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.intentParsed) {
            activity.progressDialog = ProgressDialog.show(activity, "", "正在努力的获取数据,请稍候...", true);
            activity.progressDialog.setCancelable(true);
        }
    }
}
