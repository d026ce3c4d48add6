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

    /**
     * onStart counts as success: it tracks 106 and reports 0. onStop reports 1. Resume and pause
     * are ignored.
     */
    @Override
    public void onStart() {
        CyzsWebActivity.trackEvent(callback.activity, 106);
        CyzsWebActivity.onShareFinished(callback.activity, 0);

    }

    @Override
    public void onStop() {
        CyzsWebActivity.onShareFinished(callback.activity, 1);

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }


}
