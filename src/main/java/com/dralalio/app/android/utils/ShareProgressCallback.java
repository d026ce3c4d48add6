package com.dralalio.app.android.utils;

/**
 * Ignores every page change; it only fills the callback slot of the login call.
 */
class ShareProgressCallback implements PageCountListener {
    final ShareFallbackListener owner;

    ShareProgressCallback(ShareFallbackListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPageChanged(int colorRes, int dialogId) {
    }
}
