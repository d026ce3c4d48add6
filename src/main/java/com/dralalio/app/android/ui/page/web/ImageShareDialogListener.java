/*
 * Lifecycle listener given to shareToWeb on the successful image-share path: start reports status
 * 106 and runs async task 0, stop runs task 1, and resume and pause do nothing.
 */
package com.dralalio.app.android.ui.page.web;

import com.dralalio.app.android.utils.LifecycleListener;

class ImageShareDialogListener implements LifecycleListener {
    final ImageShareRunnable owner;

    ImageShareDialogListener(ImageShareRunnable runnable) {
        this.owner = runnable;
    }

    @Override
    public void onStart() {
        // The activity is reached through ImageShareRunnable and then ImageShareCallback, hence
        // owner.owner.
        this.owner.owner.activity.sendStatusMessage(106);
        this.owner.owner.activity.runAsyncTask(0);
    }

    @Override
    public void onStop() {
        this.owner.owner.activity.runAsyncTask(1);
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }
}
