/*
 * Describes one playable video to the controller: its URL and stream kind, its share settings and
 * its resume position. It also carries hooks that record when playback started and when the item
 * was removed.
 */
package com.dralalio.app.android.video;

public interface VideoItemInfo {
    String getVideoUrl();

    void setStartPlay(long startTime, long position);

    void onVideoRemoved(long time, long playPosition, long duration);

    long getPlayedDuration();

    /**
     * The controller seeks to this position only when it is above 1000 ms.
     */
    long getPlayEndPosition();

    boolean isFullscreen();

    void setFullscreen(boolean isFullscreen);

    long getVideoDuration();

    boolean isM3u8();

    boolean isAutoPlay();

    boolean getShareButtonVisible();

    boolean getShareable();

    String getShareTitle();

}
