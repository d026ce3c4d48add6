/*
 * Stores the view's content size on the shared readiness indicator, wakes waiting threads once the
 * indicator reports ready, then passes the size to the listener. The size update and notifyAll run
 * inside the indicator's monitor, which notifyAll requires. The listener callback runs after the
 * lock is released, so listener code never runs while this monitor is held. TextureAvailableTask
 * sets the texture half of the same indicator.
 */
package com.dralalio.app.android.widget.video.ui;

import com.dralalio.app.android.widget.video.util.VideoLog;

class VideoSizeAvailableTask implements Runnable {
    final VideoPlayerView view;

    VideoSizeAvailableTask(VideoPlayerView videoPlayerView) {
        this.view = videoPlayerView;
    }

    public void run() {
        if (VideoPlayerView.SHOW_LOGS) {
            VideoLog.debug(this.view.mTag, ">> run, onVideoSizeAvailable");
        }
        synchronized (this.view.mReadyForPlaybackIndicator) {
            if (VideoPlayerView.SHOW_LOGS) {
                VideoLog.debug(this.view.mTag, "onVideoSizeAvailable, mReadyForPlaybackIndicator " + this.view.mReadyForPlaybackIndicator);
            }
            this.view.mReadyForPlaybackIndicator.setVideoSize(this.view.getContentWidth(), this.view.getContentHeight());
            if (this.view.mReadyForPlaybackIndicator.isReadyForPlayback()) {
                if (VideoPlayerView.SHOW_LOGS) {
                    VideoLog.debug(this.view.mTag, "run, onVideoSizeAvailable, notifyAll");
                }
                this.view.mReadyForPlaybackIndicator.notifyAll();
            }
            if (VideoPlayerView.SHOW_LOGS) {
                VideoLog.debug(this.view.mTag, "<< run, onVideoSizeAvailable");
            }
        }
        // The listener is optional here: with mListener null the size is still recorded and only
        // the callback is skipped.
        if (this.view.mListener != null) {
            // Width and height are read again outside the lock rather than reused from the stored
            // values.
            this.view.mListener.onVideoSizeAvailable(this.view.getContentWidth().intValue(), this.view.getContentHeight().intValue());
        }
    }
}
