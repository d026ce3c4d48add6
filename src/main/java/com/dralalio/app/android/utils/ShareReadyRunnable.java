package com.dralalio.app.android.utils;

/**
 * Records 106, then calls onAction when a listener is set; posted from
 * ShareFallbackListener.onStart.
 */
class ShareReadyRunnable implements Runnable {
    final ShareFallbackListener owner;

    ShareReadyRunnable(ShareFallbackListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ShareUtils.shareClick(106, this.owner.shareType, this.owner.shareKey);
        if (this.owner.listener != null) {
            this.owner.listener.onAction();
        }
    }
}
