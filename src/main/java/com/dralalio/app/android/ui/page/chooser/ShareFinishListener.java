/*
 * Finishes ShareActivity on both onAction and onCancel. doShareClick passes it to
 * ShareUtils.shareToOther for the other button.
 */
package com.dralalio.app.android.ui.page.chooser;

import com.dralalio.app.android.listener.ActionCallback;

class ShareFinishListener implements ActionCallback {

    final ShareActivity activity;

    ShareFinishListener(ShareActivity shareActivity) {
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
