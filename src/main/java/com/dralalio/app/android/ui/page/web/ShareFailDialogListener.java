package com.dralalio.app.android.ui.page.web;

import com.dralalio.app.android.utils.LifecycleListener;

/**
 * Same reporting as the success path: start sends 106, then status 0. Stop sets status 1, and
 * resume and pause do nothing.
 */
class ShareFailDialogListener implements LifecycleListener {
    final ImageShareCallback owner;

    ShareFailDialogListener(ImageShareCallback callback) {
        this.owner = callback;
    }

    @Override
    public void onStart() {
        CyzsWebActivity.sendShareMessage(this.owner.activity, 106);
        CyzsWebActivity.setShareStatus(this.owner.activity, 0);
    }

    @Override
    public void onStop() {
        CyzsWebActivity.setShareStatus(this.owner.activity, 1);
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }
}
