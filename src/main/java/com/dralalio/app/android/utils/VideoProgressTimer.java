/*
 * Countdown timer that, on each tick, reports the remaining playback time of its owner's media
 * player (duration minus current position) to the owner's listener through onPageChanged. Nothing
 * happens when the listener is null or when the countdown ends.
 */
package com.dralalio.app.android.utils;

import android.os.CountDownTimer;

class VideoProgressTimer extends CountDownTimer {

    final AudioPlayerHelper owner;

    VideoProgressTimer(AudioPlayerHelper owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (owner.listener != null) {
            LogUtil.debug( "allTime:" + owner.mediaPlayer.getDuration()  +",currentTime:" + owner.mediaPlayer.getCurrentPosition());
            // Example: a duration of 60000 and a position of 15000 report 45000. The value follows
            // the player's position, not millisUntilFinished.
            owner.listener.onPageChanged(owner.mediaPlayer.getDuration() - owner.mediaPlayer.getCurrentPosition());
        }
    }

    @Override
    public void onFinish() {

    }
}
