package com.dralalio.app.android.ui.base.activity;

import android.view.View;

class HideUpdateCountTask implements Runnable {
    final ShowUpdateCountTask task;

    HideUpdateCountTask(ShowUpdateCountTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // The view is non-null because the showing task checked it.
        this.task.activity.footerText.setVisibility(View.GONE);
    }
}
