package com.dralalio.app.android.ui.page.chooser;

import com.dralalio.app.android.utils.PageCountListener;

/**
 * Ignores page changes. It is only a placeholder listener for the login started by the WeChat
 * button.
 */
class ShareProgressListener implements PageCountListener {

    final ShareActivity activity;

    ShareProgressListener(ShareActivity shareActivity) {
        activity = shareActivity;
    }

    @Override
    public void onPageChanged(int i, int j) {
    }
}
