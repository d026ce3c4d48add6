/*
 * Writes 98 to pendingCode and as the dialog's state-1 progress, then calls checkUploadState with
 * false, where the error runnables pass true at 66.
 */
package com.dralalio.app.android.ui.page.stylist;

/**
 * 上传完成后执行
 */
class UploadFailureRunnable implements Runnable {

    final WorkUploadCallback callback;

    UploadFailureRunnable(WorkUploadCallback callback) {
        this.callback = callback;
    }

    /**
     * 更新上传进度并检测上传状态
     */
    @Override
    public void run() {
        callback.activity.pendingCode = 98;
        callback.activity.publishDialog.setUploadState(1, 98);
        callback.activity.checkUploadState(false);
    }
}
