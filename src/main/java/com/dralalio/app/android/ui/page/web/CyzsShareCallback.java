/*
 * On completion sends status 110 and then runs async task 0; on error runs async task 1; cancel
 * does nothing.
 */
package com.dralalio.app.android.ui.page.web;

import com.dralalio.app.android.utils.TencentShareCallback;

/**
 * 成功时统计并通知结果
 */
class CyzsShareCallback implements TencentShareCallback {

    final CyzsWebActivity activity;

    CyzsShareCallback(CyzsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Object o) {
        activity.sendStatusMessage(110);
        activity.runAsyncTask(0);

    }

    @Override
    public void onError() {
        activity.runAsyncTask(1);

    }

    @Override
    public void onCancel() {

    }

}
