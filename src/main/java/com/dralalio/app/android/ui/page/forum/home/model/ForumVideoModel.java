/*
 * The video of a content item, mapped by Gson and exposed as VideoItemInfo. It gives the player an
 * absolute URL, a stream format, share state and auto-play and fullscreen flags. It also records
 * one playback session: setStartPlay resets and stores the start, onVideoRemoved stores the end,
 * and getPlayedDuration works out the time watched from both. setStartPlay must come before
 * onVideoRemoved, or the start values stay at zero.
 */
package com.dralalio.app.android.ui.page.forum.home.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.ShareInfo;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.video.VideoItemInfo;

public class ForumVideoModel extends CYZSModel implements VideoItemInfo {

    @SerializedName("playTime")
    private String playTime;

    @SerializedName("videoLink")
    private String videoLink;

    @SerializedName("title")
    private String title;

    @SerializedName("format")
    private String format;

    public String getPlayTime() {
        return playTime;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoLink() {
        return videoLink;
    }

    /**
     * Turns a possibly relative videoLink into an absolute URL through
     * ImageLoadUtils.toAbsoluteUrl.
     */
    @Override
    public String getVideoUrl() {
        return ImageLoadUtils.toAbsoluteUrl(this.getVideoLink());
    }

    private ShareInfo shareInfo;

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    @Override
    public String getShareTitle() {
        // Gives "" when there is no share info, instead of null.
        return shareInfo == null ? "" : shareInfo.getTitle();
    }

    @Override
    public boolean getShareable() {
        return shareInfo != null && !TextUtils.isEmpty(shareInfo.getLink());
    }

    @Override
    public boolean getShareButtonVisible() {
        return shareInfo != null;
    }

    /**
     * Without a format, any link that does not end in ".mp4" counts as m3u8, including a null
     * link, which String.valueOf turns into "null". With a format, only "m3u8" in any letter case
     * counts, so format "MP4" gives false even for a ".m3u8" link.
     */
    @Override
    public boolean isM3u8() {
        if (format == null && !String.valueOf(videoLink).endsWith(".mp4")) {
            return true;
        }
        return "m3u8".equalsIgnoreCase(format);
    }

    /**
     * A value of zero means not yet recorded. getPlayedDuration relies on this for endTime and
     * videoDuration.
     */
    private long startTime = 0, endTime = 0, playEndPosition = 0, startPosition = 0, videoDuration = 0;

    /**
     * An end position of 0 keeps the earlier one, and a duration of 0 or less keeps the earlier
     * duration. endTime is always overwritten.
     */
    @Override
    public void onVideoRemoved(long endTime, long endPosition, long videoDuration) {
        if (endPosition != 0) {
            this.playEndPosition = endPosition;
        }
        this.endTime = endTime;
        if (videoDuration > 0) this.videoDuration = videoDuration;
    }

    @Override
    public long getPlayEndPosition() {
        return playEndPosition;
    }

    /**
     * Takes an int and widens it to the long field.
     */
    public void setPlayEndPosition(int millis) {
        this.playEndPosition = millis;
    }

    /**
     * Returns 0 until both an end time and a duration are known. Otherwise it takes the smaller of
     * position advance and elapsed clock time. For example, positions 1000 to 9000 and times 50000
     * to 55000 give min(8000, 5000) = 5000, so a forward seek cannot inflate the result.
     */
    @Override
    public long getPlayedDuration() {
        if (endTime == 0 || videoDuration == 0) {
            return 0;
        }
        return Math.min((playEndPosition - startPosition), endTime - startTime);
    }

    @Override
    public long getVideoDuration() {
        return videoDuration;
    }

    /**
     * initValue clears the previous session first. videoDuration is not cleared, so it carries
     * over between sessions.
     */
    @Override
    public void setStartPlay(long startTime, long startPosition) {
        initValue();
        this.startPosition = startPosition;
        this.startTime = startTime;
    }

    /**
     * Cleared by initValue whenever a new session starts.
     */
    private boolean haveFullscreen = false;

    @Override
    public void setFullscreen(boolean isFullscreen) {
        haveFullscreen = isFullscreen;
    }

    @Override
    public boolean isFullscreen() {
        return haveFullscreen;
    }

    /**
     * Defaults to true, and initValue does not reset it, so a value set with setAutoPlay lasts
     * across sessions.
     */
    private boolean autoPlay=true;


    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public boolean isAutoPlay() {
        return autoPlay;
    }

    private void initValue() {
        startTime = 0;
        endTime = 0;
        playEndPosition = 0;
        startPosition = 0;
        haveFullscreen = false;
    }
}
