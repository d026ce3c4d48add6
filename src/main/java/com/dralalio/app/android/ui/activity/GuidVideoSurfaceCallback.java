/*
 * Keeps the activity's isSurfaceReady flag and the player's display in step with the surface. When
 * the surface goes away, a playing video's position is saved in playPosition and playback stops,
 * so a later start can resume from there.
 */
package com.dralalio.app.android.ui.activity;

import android.view.SurfaceHolder;

class GuidVideoSurfaceCallback implements android.view.SurfaceHolder.Callback {
    final GuidVideoActivity activity;

    GuidVideoSurfaceCallback(GuidVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1,
                               int i2) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceholder) {
        activity.isSurfaceReady = false;
        if (activity.mediaPlayer != null)
            if (activity.mediaPlayer.isPlaying()) {
                activity.playPosition = activity.mediaPlayer.getCurrentPosition();
                activity.mediaPlayer.stop();
            }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceholder) {
        activity.isSurfaceReady = true;
        // Attaches activity.surfaceHolder, not the holder passed to this method.
        activity.mediaPlayer.setDisplay(activity.surfaceHolder);
    }
}
