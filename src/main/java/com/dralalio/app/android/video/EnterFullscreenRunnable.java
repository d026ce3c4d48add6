/*
 * Second step of the animated entry, posted 60 ms after the player was placed at its old screen
 * rect: it animates the player to fill the container, schedules rotation after 600 ms and the
 * final step after 350 ms, and shows the controls.
 */
package com.dralalio.app.android.video;

import android.view.View;

import com.transitionseverywhere.TransitionManager;

class EnterFullscreenRunnable implements Runnable {
    final VideoPlayController mOwner;

    EnterFullscreenRunnable(VideoPlayController owner) {
        mOwner = owner;
    }

    @Override
    public void run() {
        TransitionManager.beginDelayedTransition(mOwner.mFullscreenContainer);
        mOwner.fillPlayerLayout(mOwner.mPlayer);
        mOwner.notifyEnterFullscreen(600);
        mOwner.mHandler.postDelayed(new EnterFullscreenDelayRunnable(this), 350);
        mOwner.mPlayer.getTopContainer().setVisibility(View.VISIBLE);
        mOwner.mPlayer.getBottomContainer().setVisibility(View.VISIBLE);
    }
}
