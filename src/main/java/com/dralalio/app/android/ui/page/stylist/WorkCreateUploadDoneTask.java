package com.dralalio.app.android.ui.page.stylist;

class WorkCreateUploadDoneTask implements Runnable {
    final WorkCreateRequestCallback parent;

    WorkCreateUploadDoneTask(WorkCreateRequestCallback workCreateRequestCallback) {
        this.parent = workCreateRequestCallback;
    }

    @Override
    public void run() {
        // progressValue and the dialog get the same 98, so they stay in step. uploadWork gets
        // false here, where every error task passes true.
        this.parent.activity.progressValue = 98;
        this.parent.activity.progressDialog.showUploadState(1, 98);
        this.parent.activity.uploadWork(false);
    }
}
