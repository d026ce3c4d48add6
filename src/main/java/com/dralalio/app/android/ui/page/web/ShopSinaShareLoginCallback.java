package com.dralalio.app.android.ui.page.web;

import com.dralalio.app.android.utils.AfterLoginListener;

/**
 * Passed to the login that a Sina share starts when no Sina account is bound; does nothing after login.
 */
class ShopSinaShareLoginCallback implements AfterLoginListener {

    final CyzsWebActivity activity;

    ShopSinaShareLoginCallback(CyzsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginFinished(int loginType, int sourceType) {
    }
}
