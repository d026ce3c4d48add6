package com.dralalio.app.android.ui;

import com.dralalio.app.android.utils.AfterLoginListener;

/**
 * When the login started by ShareListener.onPause finishes, calls shareToWeibo again with the same
 * shareParams, whatever login and source types are reported.
 */
class ShareRetryListener implements AfterLoginListener {
    final ShareListener listener;

    ShareRetryListener(ShareListener sharelistener) {
        listener = sharelistener;
    }

    @Override
    public void onLoginFinished(int loginType, int sourceType) {
        listener.activity.shareToWeibo();
    }

}
