/*
 * Runs when an upload times out: pendingCode and the dialog's state-1 progress both become 66,
 * then checkUploadState is called with true, as in the retry path.
 */
package com.dralalio.app.android.ui.page.stylist;

/**
 * 收到消息回调后执行的Runnable
 */
class UploadTimeoutRunnable implements Runnable {

    /**
     * 维护一个回调的引用
     */
    final WorkUploadCallback callback;

    /**
     * 主构造函数
     * @param callback 回调
     */
    UploadTimeoutRunnable(WorkUploadCallback callback) {
        this.callback = callback;
    }

    /**
     * 执行
     */
    @Override
    public void run() {
        callback.activity.pendingCode = 66;
        callback.activity.publishDialog.setUploadState(1, 66);
        // 检测是否重试
        callback.activity.checkUploadState(true);
    }
}
