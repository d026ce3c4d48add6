package com.dralalio.app.android.ui.page.stylist;

class WorkCreateApiErrorTask implements Runnable {
    final WorkCreateRequestCallback parent;

    WorkCreateApiErrorTask(WorkCreateRequestCallback workCreateRequestCallback) {
        this.parent = workCreateRequestCallback;
    }

    @Override
    public void run() {
        // Reached from onNetworkFailure. The body matches the other error tasks: progress 66, then
        // uploadWork(true).
        this.parent.activity.progressValue = 66;
        this.parent.activity.progressDialog.showUploadState(1, 66);
        this.parent.activity.uploadWork(true);
    }
}
