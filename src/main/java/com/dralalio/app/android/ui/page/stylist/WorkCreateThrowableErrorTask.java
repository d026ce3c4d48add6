package com.dralalio.app.android.ui.page.stylist;

class WorkCreateThrowableErrorTask implements Runnable {
    final WorkCreateRequestCallback parent;

    WorkCreateThrowableErrorTask(WorkCreateRequestCallback workCreateRequestCallback) {
        this.parent = workCreateRequestCallback;
    }

    @Override
    public void run() {
        // Same body as the other error tasks: the field and the dialog are held at 66, then
        // uploadWork(true) is called.
        this.parent.activity.progressValue = 66;
        this.parent.activity.progressDialog.showUploadState(1, 66);
        this.parent.activity.uploadWork(true);
    }
}
