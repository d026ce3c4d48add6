/*
 * Login callback that SinaShareClickListener passes when a login is needed first; onLoginFinished
 * is empty, so nothing is shared from this callback.
 */
package com.dralalio.app.android.ui.page.fashion.picture.groups.card.vh;

import com.dralalio.app.android.utils.AfterLoginListener;

class ShareLoginCallback implements AfterLoginListener {

    final SinaShareClickListener shareListener;

    ShareLoginCallback(SinaShareClickListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    public void onLoginFinished(int loginType, int sourceType) {

    }
}
