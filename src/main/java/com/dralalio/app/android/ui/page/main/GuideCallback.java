package com.dralalio.app.android.ui.page.main;

/**
 * Told when the notification-permission dialog has closed.
 */
public interface GuideCallback {
    void onComplete();
}
