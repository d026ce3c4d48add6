/*
 * Handles an upload network error with the same steps as the error, retry and timeout runnables:
 * 66 goes to pendingCode and the dialog's state-1 progress, then checkUploadState(true).
 */
package com.dralalio.app.android.ui.page.stylist;

/**
 * 创建一个网络错误的执行器
 */
class UploadNetworkErrorRunnable implements Runnable {

    /**
     * 维护一个请求回调
     */
    final WorkUploadCallback callback;

    /**
     * 主构造函数
     * @param callback 回调
     */
    UploadNetworkErrorRunnable(WorkUploadCallback callback) {
        this.callback = callback;
    }

    /**
     * 执行一次错误
     */
    @Override
    public void run() {
        // The same value goes to both places, so pendingCode matches the progress shown.
        callback.activity.pendingCode = 66;
        callback.activity.publishDialog.setUploadState(1, 66);
        // 检测是否重试
        callback.activity.checkUploadState(true);
    }
}
