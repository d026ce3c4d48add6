/*
 * UI-thread step of a successful image share that hides the loading indicator, then starts
 * shareToWeb with the callback's params, which now hold the image, and an
 * ImageShareDialogListener.
 */
package com.dralalio.app.android.ui.page.web;

import com.dralalio.app.android.utils.SinaSsoHelper;

class ImageShareRunnable implements Runnable {
    final ImageShareCallback owner;

    ImageShareRunnable(ImageShareCallback callback) {
        this.owner = callback;
    }

    @Override
    public void run() {
        this.owner.activity.hideLoading();
        SinaSsoHelper.shareToWeb(this.owner.shareParams, new ImageShareDialogListener(this));
    }
}
