/*
 * Final restore step of leaving fullscreen, posted after the orientation delay. It empties the
 * container and puts the player back into the parent and layout params saved on entry. It also
 * resets the controls and the fullscreen icon, then tells the callback the current video's URL.
 */
package com.dralalio.app.android.video;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.videoplayer.utils.Debuger;

class QuitFullscreenRunnable implements Runnable {
    private final VideoPlayController mOwner;

    QuitFullscreenRunnable(VideoPlayController owner) {
        mOwner = owner;
    }

    @Override
    public void run() {
        mOwner.mIsFullscreen = false;
        // The player is detached from any parent before it is added back, because addView throws
        // for a view that still has a parent.
        mOwner.mFullscreenContainer.removeAllViews();
        if (mOwner.mPlayer.getParent() != null) {
            ((ViewGroup) mOwner.mPlayer.getParent()).removeView(mOwner.mPlayer);
        }
        // Orientation tracking is switched off here, so rotation no longer drives the player once
        // it is back in its row.
        mOwner.mOrientationUtils.setEnable(false);
        mOwner.mPlayer.setIfCurrentIsFullscreen(false);
        mOwner.mFullscreenContainer.setBackgroundColor(Color.TRANSPARENT);
        mOwner.mOriginalParent.addView(mOwner.mPlayer, mOwner.mOriginalLayoutParams);
        mOwner.mPlayer.getFullscreenButton().setImageResource(mOwner.mPlayer.getEnlargeImageRes());
        mOwner.mPlayer.getTopContainer().setVisibility(View.INVISIBLE);
        mOwner.mPlayer.getBottomContainer().setVisibility(View.INVISIBLE);
        if (mOwner.mVideoCallback != null) {
            Debuger.printfLog("onQuitFullscreen");
            if (mOwner.mCurrentVideo != null) {
                // The quit callback is skipped when no current video is set, even if a callback
                // exists.
                mOwner.mVideoCallback.onQuitFullscreen(mOwner.mCurrentVideo.getVideoUrl());
            }
        }
        if (!mOwner.mPlayer.isComplete()) {
            // A completed video keeps its present background; any other video gets the same -1
            // colour the controller's constructor sets.
            mOwner.mPlayer.setPlayerBackgroundColor(-1);
        }
    }
}
