/*
 * Every outcome hides the loader through a UI-thread task, whichever thread calls the callback.
 * Completion first sends status 110 and runs async task 0, error runs async task 1, and cancel
 * only hides the loader.
 */
package com.dralalio.app.android.ui.page.web;

import com.dralalio.app.android.utils.TencentShareCallback;

/**
 * 分享图片的回调，结束后在主线程隐藏加载框
 */
class CyzsImageUploadCallback implements TencentShareCallback {

    final CyzsImageCachedUiTask task;

    CyzsImageUploadCallback(CyzsImageCachedUiTask task) {
        this.task = task;
    }

    @Override
    public void onComplete(Object o) {
        task.task.activity.sendStatusMessage(110);
        task.task.activity.runAsyncTask(0);
        task.task.activity.runOnUiThread(new CyzsUploadSuccessTask(this));
    }

    @Override
    public void onError() {
        task.task.activity.runAsyncTask(1);
        task.task.activity.runOnUiThread(new CyzsUploadFailTask(this));
    }

    @Override
    public void onCancel() {
        task.task.activity.runOnUiThread(new CyzsUploadCancelTask(this));
    }


}
