/*
 * Receives collapsed-or-expanded state changes and a hidden event from SlidingStateListener.
 */
package com.dralalio.app.android.ui.page.main.home.bean;

/**
 * 滑动状态变化监听
 */
public interface SlidingCallback {
    void onStateChanged(final int state);

    void onHidden();
}
