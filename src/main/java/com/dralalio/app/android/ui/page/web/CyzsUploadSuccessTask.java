/*
 * Posted after a completed upload share; hides the loader on the UI thread.
 */
package com.dralalio.app.android.ui.page.web;

class CyzsUploadSuccessTask implements Runnable {

    final CyzsImageUploadCallback callback;

    CyzsUploadSuccessTask(CyzsImageUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.task.task.activity.hideLoading();
    }


}
