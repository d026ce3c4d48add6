/*
 * Reports the view's content size to its listener, reading width and height when run rather than
 * when posted; mListener must be set by then.
 */
package com.dralalio.app.android.widget.video.ui;

class SizeAvailableNotifier implements Runnable {
    final VideoPlayerView view;

    SizeAvailableNotifier(VideoPlayerView videoPlayerView) {
        this.view = videoPlayerView;
    }

    public void run() {
        this.view.mListener.onVideoSizeAvailable(this.view.getContentWidth().intValue(), this.view.getContentHeight().intValue());
    }
}
