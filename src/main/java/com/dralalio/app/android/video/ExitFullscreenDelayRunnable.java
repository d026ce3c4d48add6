/*
 * Last step of the animated exit: once the 400 ms shrink delay has passed, it hands over to the
 * controller's quitFullscreen, which puts the player back into its row.
 */
package com.dralalio.app.android.video;

class ExitFullscreenDelayRunnable implements Runnable {
    private final ExitFullscreenRunnable mParent;

    ExitFullscreenDelayRunnable(ExitFullscreenRunnable parent) {
        this.mParent = parent;
    }

    @Override
    public void run() {
        mParent.mOwner.quitFullscreen();
    }
}
