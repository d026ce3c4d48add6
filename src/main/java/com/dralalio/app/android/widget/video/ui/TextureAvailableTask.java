/*
 * Records that the view's surface texture exists and hands it to the media player, all under the
 * readiness indicator's monitor so waiting threads see one consistent state. When a player exists
 * it receives the view's texture; without one the indicator's stored video size is cleared to
 * nulls instead. The texture flag is then set, and waiting threads are woken only if the indicator
 * reports ready after that.
 */
package com.dralalio.app.android.widget.video.ui;

import com.dralalio.app.android.widget.video.util.VideoLog;

class TextureAvailableTask implements Runnable {
    final VideoPlayerView view;

    TextureAvailableTask(VideoPlayerView videoPlayerView) {
        this.view = videoPlayerView;
    }

    public void run() {
        if (VideoPlayerView.SHOW_LOGS) {
            VideoLog.debug(this.view.mTag, ">> run notifyTextureAvailable");
        }
        synchronized (this.view.mReadyForPlaybackIndicator) {
            if (this.view.mMediaPlayer != null) {
                this.view.mMediaPlayer.setSurfaceTexture(this.view.getSurfaceTexture());
            } else {
                this.view.mReadyForPlaybackIndicator.setVideoSize(null, null);
                if (VideoPlayerView.SHOW_LOGS) {
                    VideoLog.debug(this.view.mTag, "mMediaPlayer null, cannot set surface texture");
                }
            }
            this.view.mReadyForPlaybackIndicator.setSurfaceTextureAvailable(true);
            // If readiness does not hold yet, waiters stay blocked until another task on the same
            // monitor calls notifyAll.
            if (this.view.mReadyForPlaybackIndicator.isReadyForPlayback()) {
                if (VideoPlayerView.SHOW_LOGS) {
                    VideoLog.debug(this.view.mTag, "notify ready for playback");
                }
                this.view.mReadyForPlaybackIndicator.notifyAll();
            }
        }
        if (VideoPlayerView.SHOW_LOGS) {
            VideoLog.debug(this.view.mTag, "<< run notifyTextureAvailable");
        }
    }
}
