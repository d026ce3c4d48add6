package com.dralalio.app.android.ui.page.stylist;

class WorkCreateNetworkErrorTask implements Runnable {
    final WorkCreateRequestCallback parent;

    WorkCreateNetworkErrorTask(WorkCreateRequestCallback workCreateRequestCallback) {
        this.parent = workCreateRequestCallback;
    }

    @Override
    public void run() {
        // Reached from onNetworkError. It uses the same 66 progress and uploadWork(true) as the
        // other error tasks.
        this.parent.activity.progressValue = 66;
        this.parent.activity.progressDialog.showUploadState(1, 66);
        this.parent.activity.uploadWork(true);
    }
}
