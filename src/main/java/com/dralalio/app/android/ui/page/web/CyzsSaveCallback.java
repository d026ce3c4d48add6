/*
 * Lifecycle listener on the activity. onStart sends status 106 and then runs async task 0, onStop
 * runs async task 1, and resume and pause do nothing.
 */
package com.dralalio.app.android.ui.page.web;

import com.dralalio.app.android.utils.LifecycleListener;

/**
 * 成功时统计并通知结果
 */
class CyzsSaveCallback implements LifecycleListener {

    final CyzsWebActivity activity;

    CyzsSaveCallback(CyzsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.sendStatusMessage(106);
        activity.runAsyncTask(0);
    }

    @Override
    public void onStop() {
        activity.runAsyncTask(1);

    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

}
