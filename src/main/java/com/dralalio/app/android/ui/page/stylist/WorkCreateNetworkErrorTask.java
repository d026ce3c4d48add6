package com.dralalio.app.android.ui.page.stylist;

class WorkCreateNetworkErrorTask implements Runnable {
    final WorkCreateRequestCallback parent;

    WorkCreateNetworkErrorTask(WorkCreateRequestCallback workCreateRequestCallback) {
        this.parent = workCreateRequestCallback;
    }

    @Override
    public void run() {
        // Reached from onNetworkError. It uses the same 66 progress and finishUpload(true) as the
        // other error tasks.
        this.parent.activity.progressValue = 66;
        this.parent.activity.progressDialog.updateProgress(1, 66);
        this.parent.activity.finishUpload(true);
    }
}
