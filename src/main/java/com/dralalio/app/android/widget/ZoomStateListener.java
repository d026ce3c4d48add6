package com.dralalio.app.android.widget;

// Listener that used to report zoom state change
public interface ZoomStateListener {
    void onScaleChanged(float progress);

    void onScaleAnimated(float mZoom, boolean shouldAlphAnimation);

    /**
     * Called with true while drag-to-shrink has the image below 0.9.
     */
    void onStateChanged(boolean shouldEnableSwipingTabs);
}
