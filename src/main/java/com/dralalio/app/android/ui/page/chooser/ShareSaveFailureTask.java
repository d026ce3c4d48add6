/*
 * Posted to the UI thread by ShareBitmapSaveTask after a failed save; it only hides the loading
 * indicator.
 */
package com.dralalio.app.android.ui.page.chooser;

class ShareSaveFailureTask implements Runnable {
    final ShareBitmapSaveTask saveTask;

    ShareSaveFailureTask(ShareBitmapSaveTask shareBitmapSaveTask) {
        this.saveTask = shareBitmapSaveTask;
    }

    @Override
    public void run() {
        this.saveTask.chooser.hideLoading();
    }
}
