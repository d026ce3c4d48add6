/*
 * Posted when the upload share reports an error; hides the loader on the UI thread.
 */
package com.dralalio.app.android.ui.page.web;

class CyzsUploadFailTask implements Runnable {

    final CyzsImageUploadCallback callback;

    CyzsUploadFailTask(CyzsImageUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.task.task.activity.hideLoading();
    }


}
