/*
 * Listener for the share started after a network error. onStart sends status 106 and then runs
 * async task 0, onStop runs async task 1, and resume and pause do nothing.
 */
package com.dralalio.app.android.ui.page.web;

import com.dralalio.app.android.utils.LifecycleListener;

/**
 * 成功时统计并通知结果
 */
class CyzsDataSaveRetryCallback implements LifecycleListener {

    final CyzsDataLoadCallback callback;

    CyzsDataSaveRetryCallback(CyzsDataLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onStart() {
        callback.activity.sendStatusMessage(106);
        callback.activity.runAsyncTask(0);

    }

    @Override
    public void onStop() {
        callback.activity.runAsyncTask(1);

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }


}
