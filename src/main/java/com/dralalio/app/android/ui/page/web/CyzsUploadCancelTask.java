/*
 * Posted when the upload share is cancelled; hides the loader on the UI thread.
 */
package com.dralalio.app.android.ui.page.web;

class CyzsUploadCancelTask implements Runnable {

    final CyzsImageUploadCallback callback;

    CyzsUploadCancelTask(CyzsImageUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.task.task.activity.hideLoading();
    }


}
