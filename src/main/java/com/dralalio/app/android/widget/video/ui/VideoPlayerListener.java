package com.dralalio.app.android.widget.video.ui;

/**
 * Callers pass the size as width, then height.
 */
public interface VideoPlayerListener {
    void onReady();

    void onVideoSizeAvailable(int width, int height);

    void onVideoSizeChanged(int width, int height);
}
