/*
 * Plays one audio or video source through a single MediaPlayer that is created lazily and prepared
 * asynchronously. A play() request made before preparation finishes is held in playWhenReady and
 * started from onPrepared, so callers never need to wait for preparation. Each start computes the
 * remaining time, reports it to the listener and runs a countdown timer that ticks every second.
 * Pausing, completion and release cancel that timer, and after release() a later setSource call
 * builds a new player.
 */
package com.dralalio.app.android.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;

import com.dralalio.app.android.AppContext;

public class AudioPlayerHelper implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener {

    MediaPlayer mediaPlayer;
    GalleryListener listener;

    private boolean playWhenReady;                  // true if playback is queued to start when ready, false if no playback is queued
    private boolean prepared;                       // true once the MediaPlayer has finished preparing

    /**
     * At most one timer is live, because startCountdown cancels any previous one before creating
     * the next.
     */
    private CountDownTimer countDownTimer;

    /**
     * ensurePlayer must come first so the reset below has a player, and reset returns a player
     * that already holds a source to idle so it accepts a new one. playWhenReady is left as it is,
     * so after an earlier play() the new source starts as soon as it is prepared.
     */
    public void setSource(Context context, Uri uri) {
        ensurePlayer();
        resetPlayer();
        try {
            mediaPlayer.setDataSource(context, uri);
            prepareAsync();
        } catch (Exception e) {
            ImageLoadUtils.showToast("读取视频文件错误~");
            e.printStackTrace();
        }
    }

    /**
     * Registers this object for completion, error, info and prepared events, which drive all later
     * state changes.
     */
    private void ensurePlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnInfoListener(this);
            mediaPlayer.setOnPreparedListener(this);
        }
    }

    public void togglePlayPause() {
        if (mediaPlayer == null) {
            LogUtil.warn("AudioPlayerHelper MediaPlay is null");
            return;
        }
        if (mediaPlayer.isPlaying()) {
            pause();
        } else {
            play();
        }
    }

    /**
     * Network types 2 and 3 from getNetworkType show the non-WiFi warning. The listener hears
     * onPageStart even before preparation, and playback then starts either here or later in
     * onPrepared.
     */
    public void play() {
        if (mediaPlayer == null) {
            LogUtil.warn("AudioPlayerHelper MediaPlay is null");
            return;
        }

        int type = AppContext.instance.getNetworkType();
        if (type == 3 || type == 2) {
            ImageLoadUtils.showToast("您当前处于非WiFi环境，注意流量损耗");
        }

        playWhenReady = true;
        if (listener != null) {
            listener.onPageStart();
        }
        if (prepared) {
            startPlayback();
        }
    }

    private void startCountdown(long millisInFuture) {
        cancelCountdown();
        countDownTimer = new VideoProgressTimer(this, millisInFuture, 1000);
        countDownTimer.start();
    }

    private void resetPlayer() {
        if (mediaPlayer == null) {
            LogUtil.warn("AudioPlayerHelper MediaPlay is null");
            return;
        }

        mediaPlayer.reset();
    }

    /**
     * 异步准备视频和音频
     */
    private void prepareAsync() {
        if (mediaPlayer == null) {
            LogUtil.warn("AudioPlayerHelper MediaPlay is null");
            return;
        }

        // Cleared before preparing so that a play() arriving before onPrepared only queues
        // playback.
        prepared = false;
        mediaPlayer.prepareAsync(); // prepare async to not block main thread
    }

    private void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * The timer is cancelled even when there is no player, and clearing playWhenReady stops a
     * pending onPrepared from starting playback. MediaPlayer.pause is called only while prepared
     * and playing, but onPageEnd fires in every case that has a player.
     */
    public void pause() {
        cancelCountdown();
        if (mediaPlayer == null) {
            LogUtil.warn("AudioPlayerHelper MediaPlay is null");
            return;
        }

        playWhenReady = false;
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        if (listener != null) {
            listener.onPageEnd();
        }
    }

    /**
     * After release the player is null, so play, pause and toggle only log until setSource creates
     * a new player.
     */
    public void release() {
        cancelCountdown();

        if (mediaPlayer == null) {
            LogUtil.warn("AudioPlayerHelper MediaPlay is null");
            return;
        }

        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.release();
        mediaPlayer = null;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Seeking to 0 before pause() means the next play() restarts from the beginning, and the
        // listener receives onPageEnd from pause() and then onReset.
        mediaPlayer.seekTo(0);  // when play complete, navigate to the beginning
        pause();
        if (listener != null) {
            listener.onReset();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (listener != null) {
            listener.onPageScrolled(what, extra);
        }

        // Returning false marks the error as unhandled, so MediaPlayer then calls onCompletion,
        // which rewinds and pauses.
        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        if (playWhenReady) {
            startPlayback();
        }
    }

    /**
     * Example: a duration of 30000 ms at position 12000 gives 18000, which is reported to
     * onPageChanged and used as the countdown length.
     */
    private void startPlayback() {
        int milliseconds = mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition();
        if (listener != null) {
            listener.onPageChanged(milliseconds);
        }
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
        startCountdown(milliseconds);
    }

    public void setListener(GalleryListener listener) {
        this.listener = listener;
    }

    public boolean isPlaying() {
        return mediaPlayer == null ? false : mediaPlayer.isPlaying();
    }
}
