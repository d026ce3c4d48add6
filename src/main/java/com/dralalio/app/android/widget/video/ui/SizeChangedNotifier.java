/*
 * Carries a width and height captured at construction and passes them unchanged to the listener's
 * size-changed callback when run, whatever the size is by then.
 */
package com.dralalio.app.android.widget.video.ui;

class SizeChangedNotifier implements Runnable {
    final int height;
    final int width;
    final VideoPlayerView view;

    /**
     * i is the width and i2 the height, matching the callback's argument order.
     */
    SizeChangedNotifier(VideoPlayerView videoPlayerView, int i, int i2) {
        this.view = videoPlayerView;
        this.width = i;
        this.height = i2;
    }

    public void run() {
        this.view.mListener.onVideoSizeChanged(this.width, this.height);
    }
}
