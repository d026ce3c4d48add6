/*
 * Animated fullscreen exit, posted after the orientation delay. It animates the player from
 * filling the container back to the screen position and size recorded on entry, restores the
 * system bars, and 400 ms later starts the step that reparents the player.
 */
package com.dralalio.app.android.video;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.transitionseverywhere.TransitionManager;
import com.dralalio.videoplayer.GSYVideoPlayer;
import com.dralalio.videoplayer.utils.CommonUtil;

class ExitFullscreenRunnable implements Runnable {
    private final GSYVideoPlayer mPlayer;
    final VideoPlayController mOwner;

    ExitFullscreenRunnable(VideoPlayController owner, GSYVideoPlayer player) {
        this.mOwner = owner;
        this.mPlayer = player;
    }

    @Override
    public void run() {
        TransitionManager.beginDelayedTransition(mOwner.mFullscreenContainer);
        // The cast needs FrameLayout params; exitFullscreen posts this step only when the
        // container is a FrameLayout.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mPlayer.getLayoutParams();
        // mLocation and mVideoSize were filled by updateLocation on entry, so the player shrinks
        // onto the original parent's spot.
        lp.setMargins(mOwner.mLocation[0], mOwner.mLocation[1], 0, 0);
        lp.width = mOwner.mVideoSize[0];
        lp.height = mOwner.mVideoSize[1];
        lp.gravity = Gravity.NO_GRAVITY;
        mPlayer.setLayoutParams(lp);
        if (mOwner.mHideNavKey) {
            // Restores the system UI flags that were read from the decor view when fullscreen was
            // entered.
            CommonUtil.showNavKey(mOwner.mActivity, mOwner.mSystemUiVisibility);
        }
        CommonUtil.showSupportActionBar(mOwner.mActivity, mOwner.mHideStatusBar, mOwner.mHideActionBar);
        mOwner.mHandler.postDelayed(new ExitFullscreenDelayRunnable(this), 400);
    }
}
