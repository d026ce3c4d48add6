/*
 * Records an upload error: it writes 66 to pendingCode and as the dialog's state-1 progress, then
 * calls checkUploadState with true.
 */
package com.dralalio.app.android.ui.page.stylist;

/**
 * 创建一个上传错误的执行
 */
class UploadErrorRunnable implements Runnable {

    final WorkUploadCallback callback;

    UploadErrorRunnable(WorkUploadCallback callback) {
        this.callback = callback;
    }

    /**
     * 执行一个上传错误
     */
    @Override
    public void run() {
        callback.activity.pendingCode = 66;
        callback.activity.publishDialog.setUploadState(1, 66);
        callback.activity.checkUploadState(true);
    }
}
