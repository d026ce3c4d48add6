/*
 * Login listener that keeps the ShareActivity it was created for. A finished login triggers no
 * action here.
 */
package com.dralalio.app.android.ui.page.chooser;

import com.dralalio.app.android.utils.AfterLoginListener;

class ShareActivityLoginCallback implements AfterLoginListener {

    final ShareActivity activity;

    ShareActivityLoginCallback(ShareActivity shareActivity) {
        activity = shareActivity;
    }

    @Override
    public void onLoginFinished(int loginType, int sourceType) {
    }
}
