/*
 * Prepares an upload retry: it sets pendingCode and the dialog's state-1 progress to 66, then asks
 * the activity to check the upload state, passing true.
 */
package com.dralalio.app.android.ui.page.stylist;

/**
 * 创建一个上传重试的Runnable
 */
class UploadRetryRunnable implements Runnable {

    /**
     * 持有一个回调引用
     */
    final WorkUploadCallback callback;

    /**
     * 主构造函数
     * @param callback 回调
     */
    UploadRetryRunnable(WorkUploadCallback callback) {
        this.callback = callback;
    }

    /**
     * 执行一个runnable
     */
    @Override
    public void run() {
        callback.activity.pendingCode = 66;
        callback.activity.publishDialog.setUploadState(1, 66);
        // 检测是否重试
        callback.activity.checkUploadState(true);
    }
}
