/*
 * Posted when writing the cached file threw; hides the activity's loading indicator on the UI
 * thread.
 */
package com.dralalio.app.android.ui.page.web;

/**
 * 缓存失败
 */
class CyzsIoErrorTask implements Runnable {

    final CyzsImageCacheTask task;

    CyzsIoErrorTask(CyzsImageCacheTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.hideLoading();
    }


}
