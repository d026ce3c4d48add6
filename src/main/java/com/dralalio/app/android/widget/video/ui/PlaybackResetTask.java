/*
 * Marks the surface texture unavailable on the view's shared readiness indicator and wakes every
 * thread waiting on that indicator so each rechecks readiness.
 */
package com.dralalio.app.android.widget.video.ui;

class PlaybackResetTask implements Runnable {
    final VideoPlayerView view;

    PlaybackResetTask(VideoPlayerView videoPlayerView) {
        this.view = videoPlayerView;
    }

    public void run() {
        // notifyAll may only be called while holding this monitor, otherwise it throws
        // IllegalMonitorStateException.
        synchronized (this.view.mReadyForPlaybackIndicator) {
            this.view.mReadyForPlaybackIndicator.setSurfaceTextureAvailable(false);
            this.view.mReadyForPlaybackIndicator.notifyAll();
        }
    }
}
