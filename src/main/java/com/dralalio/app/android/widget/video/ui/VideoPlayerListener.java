package com.dralalio.app.android.widget.video.ui;

/**
 * Callers pass the size as width, then height.
 */
public interface VideoPlayerListener {
    void onReady();

    void onVideoSizeAvailable(int i, int i2);

    void onVideoSizeChanged(int i, int i2);
}
