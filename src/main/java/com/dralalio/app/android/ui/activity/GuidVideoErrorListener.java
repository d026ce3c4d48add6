/*
 * Reports each media player error as unhandled by returning false, so the player goes on to its
 * own handling, which calls its completion listener.
 */
package com.dralalio.app.android.ui.activity;

import android.media.MediaPlayer;

class GuidVideoErrorListener implements MediaPlayer.OnErrorListener {
    final GuidVideoActivity activity;

    GuidVideoErrorListener(GuidVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mediaplayer, int i, int j) {
        return false;
    }
}
