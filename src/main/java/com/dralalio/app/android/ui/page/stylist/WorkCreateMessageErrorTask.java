package com.dralalio.app.android.ui.page.stylist;

class WorkCreateMessageErrorTask implements Runnable {
    final WorkCreateRequestCallback parent;

    WorkCreateMessageErrorTask(WorkCreateRequestCallback workCreateRequestCallback) {
        this.parent = workCreateRequestCallback;
    }

    @Override
    public void run() {
        // Reached from onMessage. Progress stays at 66 in both places and finishUpload gets true.
        this.parent.activity.progressValue = 66;
        this.parent.activity.progressDialog.updateProgress(1, 66);
        this.parent.activity.finishUpload(true);
    }
}
