package com.dralalio.app.android.ui.page.stylist;

class WorkCreateMessageErrorTask implements Runnable {
    final WorkCreateRequestCallback parent;

    WorkCreateMessageErrorTask(WorkCreateRequestCallback workCreateRequestCallback) {
        this.parent = workCreateRequestCallback;
    }

    @Override
    public void run() {
        // Reached from onMessage. Progress stays at 66 in both places and uploadWork gets true.
        this.parent.activity.progressValue = 66;
        this.parent.activity.progressDialog.showUploadState(1, 66);
        this.parent.activity.uploadWork(true);
    }
}
