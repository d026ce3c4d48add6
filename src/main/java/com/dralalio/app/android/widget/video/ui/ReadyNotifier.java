/*
 * Forwards one ready callback to the view's listener; mListener must be set when this runs.
 */
package com.dralalio.app.android.widget.video.ui;

class ReadyNotifier implements Runnable {
    final VideoPlayerView view;

    ReadyNotifier(VideoPlayerView videoPlayerView) {
        this.view = videoPlayerView;
    }

    public void run() {
        this.view.mListener.onReady();
    }
}
