/*
 * Runs after a successful publish and sets the publish dialog to upload state 4 with progress 0.
 * It reaches the activity through the success runnable's callback.
 */
package com.dralalio.app.android.ui.page.stylist;

/**
 * 创建一个延迟的显示
 */
class PublishDelayRunnable implements Runnable {

    final PublishSuccessRunnable success;

    PublishDelayRunnable(PublishSuccessRunnable success) {
        this.success = success;
    }

    /**
     * 执行一个show
     */
    @Override
    public void run() {
        success.callback.activity.publishDialog.setUploadState(4, 0);
    }
}
