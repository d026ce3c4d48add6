/*
 * Last step of the animated fullscreen entry, run after the size transition has begun: it turns
 * the container black, marks the player fullscreen and hides the bars.
 */
package com.dralalio.app.android.video;

import android.graphics.Color;

import com.dralalio.videoplayer.utils.CommonUtil;

class EnterFullscreenDelayRunnable implements Runnable {
    private final EnterFullscreenRunnable mParent;

    EnterFullscreenDelayRunnable(EnterFullscreenRunnable parent) {
        mParent = parent;
    }

    @Override
    public void run() {
        mParent.mOwner.mFullscreenContainer.setBackgroundColor(Color.BLACK);
        mParent.mOwner.mPlayer.setIfCurrentIsFullscreen(true);
        CommonUtil.hideSupportActionBar(mParent.mOwner.mActivity, mParent.mOwner.mHideStatusBar, mParent.mOwner.mHideActionBar);
        // Navigation keys are hidden only when the controller's flag allows it, and that flag
        // starts true.
        if (mParent.mOwner.mHideNavKey) {
            CommonUtil.hideNavKey(mParent.mOwner.mActivity);
        }
    }
}
