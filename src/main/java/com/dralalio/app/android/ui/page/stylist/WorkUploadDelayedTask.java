/*
 * Runnable posted by the upload success task that moves the progress dialog to upload state 4 with
 * progress 0.
 */
package com.dralalio.app.android.ui.page.stylist;

class WorkUploadDelayedTask implements Runnable {
    final WorkUploadSuccessTask parent;

    WorkUploadDelayedTask(WorkUploadSuccessTask workUploadSuccessTask) {
        this.parent = workUploadSuccessTask;
    }

    @Override
    public void run() {
        this.parent.parent.activity.progressDialog.showUploadState(4, 0);
    }
}
