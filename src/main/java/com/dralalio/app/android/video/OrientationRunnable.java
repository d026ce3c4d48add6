/*
 * Posted after fullscreen entry when auto-rotate is on; it calls resolveByClick unless getIsLand
 * already returns 1.
 */
package com.dralalio.app.android.video;

class OrientationRunnable implements Runnable {
    private final VideoPlayController mOwner;

    OrientationRunnable(VideoPlayController owner) {
        mOwner = owner;
    }

    @Override
    public void run() {
        if (mOwner.mOrientationUtils.getIsLand() != 1) {
            mOwner.mOrientationUtils.resolveByClick();
        }
    }
}
