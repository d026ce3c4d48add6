/*
 * Turns gestures on the player into playback and control changes. A double tap toggles or starts
 * playback, depending on the state. A confirmed single tap shows or hides the controls while in
 * state 2 or 5. Long presses and flings are ignored, and a true result tells GestureDetector that
 * the event was consumed.
 */
package com.dralalio.app.android.video;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {
    private final StandardCYZSVideoPlayer mPlayer;

    PlayerGestureListener(StandardCYZSVideoPlayer owner) {
        mPlayer = owner;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Stays false for any state other than 2, 5, 6 and 0, so the double tap is left
        // unconsumed.
        boolean action = false;
        // playing or paused
        if (mPlayer.mCurrentState == 2
                || mPlayer.mCurrentState == 5) {
            // Clicking the start button lets that button's own listener choose between pause and
            // resume.
            mPlayer.mStartButton.performClick();
            action = true;
        } else if (mPlayer.mCurrentState == 6
                || mPlayer.mCurrentState == 0) {
            // States 6 and 0 run the full start logic instead of a toggle.
            mPlayer.startPlayLogic();
            action = true;
        }
        return action;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Starts as true, so a tap the interceptor claims counts as consumed; only the final else
        // branch clears it.
        boolean action = true;
        // An interceptor that returns true for the current state takes the tap, and none of the UI
        // changes below run.
        if (mPlayer.mTapInterceptor == null || !mPlayer.mTapInterceptor.interceptTap(mPlayer.mCurrentState)) {
            if (mPlayer.mCurrentState == 2) {
                // The bottom container's visibility sets the direction: visible controls are
                // cleared and hidden ones are shown.
                if (mPlayer.mBottomContainer.getVisibility() == View.VISIBLE) {
                    mPlayer.changeUiToPlayingClear();
                } else {
                    mPlayer.changeUiToPlayingShow();
                }
            } else if (mPlayer.mCurrentState == 5) {
                if (mPlayer.mBottomContainer.getVisibility() == View.VISIBLE) {
                    mPlayer.changeUiToPauseClear();
                } else {
                    mPlayer.changeUiToPauseShow();
                }
            } else {
                // Any other state leaves the UI as it is and reports the tap as not consumed.
                action = false;
            }
        }
        return action;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Returning false leaves every fling unconsumed.
        return false;
    }
}
