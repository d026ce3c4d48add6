/*
 * Receives the video item that was cleared when the controller drops its current video.
 */
package com.dralalio.app.android.video;

public interface VideoRemovedListener {

    void onVideoCleared(VideoItemInfo videoInfo);
}
