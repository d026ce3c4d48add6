/*
 * Restarts the guide video from the saved playPosition and source only when the surface is ready;
 * otherwise the call does nothing.
 */
package com.dralalio.app.android.ui.activity;

class GuidVideoProgressRunnable implements Runnable {
    final GuidVideoActivity activity;

    GuidVideoProgressRunnable(GuidVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isSurfaceReady) {
            activity.startPlayVideo(activity.playPosition, activity.videoSource);
        }
    }
}
