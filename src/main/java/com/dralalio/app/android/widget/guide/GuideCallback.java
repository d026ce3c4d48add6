package com.dralalio.app.android.widget.guide;

/**
 * Told when a guide step appears and when it goes away.
 */
public interface GuideCallback {

    void onShow();

    void onHide();
}
