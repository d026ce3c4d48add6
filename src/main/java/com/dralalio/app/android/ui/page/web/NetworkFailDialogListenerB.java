/*
 * Lifecycle listener used when the image-share request fails with a network error: start reports
 * status 106 and runs async task 0, stop runs task 1, and resume and pause do nothing.
 */
package com.dralalio.app.android.ui.page.web;

import com.dralalio.app.android.utils.LifecycleListener;

class NetworkFailDialogListenerB implements LifecycleListener {
    final ImageShareCallbackB owner;

    NetworkFailDialogListenerB(ImageShareCallbackB callback) {
        this.owner = callback;
    }

    @Override
    public void onStart() {
        this.owner.activity.sendStatusMessage(106);
        this.owner.activity.runAsyncTask(0);
    }

    @Override
    public void onStop() {
        this.owner.activity.runAsyncTask(1);
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }
}
