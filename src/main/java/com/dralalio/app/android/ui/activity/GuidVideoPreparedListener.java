/*
 * Once the player is prepared, it seeks to the position captured at construction and then starts
 * playback. It uses the activity's mediaPlayer field, not the player passed in.
 */
package com.dralalio.app.android.ui.activity;

import android.media.MediaPlayer;

class GuidVideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final GuidVideoActivity activity;
    final int seekPosition;

    GuidVideoPreparedListener(GuidVideoActivity activity, int seekPosition) {
        this.activity = activity;
        this.seekPosition = seekPosition;
    }

    @Override
    public void onPrepared(MediaPlayer mediaplayer) {
        activity.mediaPlayer.seekTo(seekPosition);
        activity.mediaPlayer.start();
    }
}
