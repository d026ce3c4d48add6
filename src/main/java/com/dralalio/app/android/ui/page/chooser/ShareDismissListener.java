/*
 * Finishes ShareActivity on both onAction and onCancel. doShareClick passes it to
 * ShareUtils.shareWithListener in the qq branch.
 */
package com.dralalio.app.android.ui.page.chooser;

import com.dralalio.app.android.listener.ActionCallback;

class ShareDismissListener implements ActionCallback {

    final ShareActivity activity;

    ShareDismissListener(ShareActivity shareActivity) {
        activity = shareActivity;
    }

    @Override
    public void onAction() {
        activity.finish();
    }

    @Override
    public void onCancel() {
        activity.finish();
    }
}
