/*
 * Tencent share callback: completion sends status 110 and runs async task 0, an error runs task 1,
 * and cancel does nothing. PageActionCallbackB behaves the same, while A and C send 108.
 */
package com.dralalio.app.android.ui.page.web;

import com.dralalio.app.android.utils.TencentShareCallback;

class PageActionCallbackD implements TencentShareCallback {
    final CyzsWebActivity activity;

    PageActionCallbackD(CyzsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Object response) {
        this.activity.sendStatusMessage(110);
        this.activity.runAsyncTask(0);
    }

    @Override
    public void onError() {
        this.activity.runAsyncTask(1);
    }

    @Override
    public void onCancel() {
    }
}
