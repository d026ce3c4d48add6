package com.dralalio.app.android.ui.base.activity;

class HideUpdateCountTask implements Runnable {
    final ShowUpdateCountTask task;

    HideUpdateCountTask(ShowUpdateCountTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // 8 is View.GONE. The view is non-null because the showing task checked it.
        this.task.activity.footerText.setVisibility(8);
    }
}
