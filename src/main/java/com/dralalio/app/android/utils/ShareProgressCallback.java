package com.dralalio.app.android.utils;

/**
 * Ignores every page change; it only fills the callback slot of the login call.
 */
class ShareProgressCallback implements AfterLoginListener {
    final ShareFallbackListener owner;

    ShareProgressCallback(ShareFallbackListener owner) {
        this.owner = owner;
    }

    @Override
    public void onLoginFinished(int loginType, int sourceType) {
    }
}
