/*
 * Passed to LoginHelper when Weibo sharing needs a login first. Its completion method is empty, so
 * finishing the login neither shares nor changes the dialog.
 */
package com.dralalio.app.android.ui.page.goods.detail.dialog;

import com.dralalio.app.android.utils.AfterLoginListener;

class SharePlatformCallback implements AfterLoginListener {
    final RecommendShareDialog dialog;

    SharePlatformCallback(RecommendShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onLoginFinished(int loginType, int sourceType) {

    }
}
