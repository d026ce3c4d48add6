/*
 * Finishes ShareActivity on both onAction and onCancel. doShareClick passes it to
 * ShareUtils.shareByType in the weixin branch.
 */
package com.dralalio.app.android.ui.page.chooser;

import com.dralalio.app.android.listener.ActionCallback;

class ShareCloseListener implements ActionCallback {

    final ShareActivity activity;

    ShareCloseListener(ShareActivity shareActivity) {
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
