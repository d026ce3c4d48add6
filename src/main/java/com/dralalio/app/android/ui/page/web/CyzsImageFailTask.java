/*
 * Posted when the bitmap could not be loaded; hides the activity's loading indicator on the UI
 * thread.
 */
package com.dralalio.app.android.ui.page.web;

/**
 * 图片加载失败
 */
class CyzsImageFailTask implements Runnable {

    final CyzsImageCacheTask task;

    CyzsImageFailTask(CyzsImageCacheTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.hideLoading();
    }


}
