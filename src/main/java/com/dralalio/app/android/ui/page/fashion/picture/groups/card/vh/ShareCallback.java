/*
 * Callback that SinaShareClickListener hands to shareWithListener; onAction and onCancel are both
 * empty, so the share's outcome triggers nothing here.
 */
package com.dralalio.app.android.ui.page.fashion.picture.groups.card.vh;

import com.dralalio.app.android.listener.ActionCallback;

class ShareCallback implements ActionCallback {

    final SinaShareClickListener shareListener;

    ShareCallback(SinaShareClickListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    public void onAction() {

    }

    @Override
    public void onCancel() {

    }
}
