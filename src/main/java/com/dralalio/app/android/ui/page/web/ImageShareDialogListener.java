package com.dralalio.app.android.ui.page.web;

import com.dralalio.app.android.utils.LifecycleListener;

/**
 * Start sends message 106, then sets share status 0. Stop sets status 1, and resume and pause are
 * ignored.
 */
class ImageShareDialogListener implements LifecycleListener {
    final ImageShareRunnable owner;

    ImageShareDialogListener(ImageShareRunnable runnable) {
        this.owner = runnable;
    }

    @Override
    public void onStart() {
        CyzsWebActivity.sendShareMessage(this.owner.owner.activity, 106);
        CyzsWebActivity.setShareStatus(this.owner.owner.activity, 0);
    }

    @Override
    public void onStop() {
        CyzsWebActivity.setShareStatus(this.owner.owner.activity, 1);
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }
}
