package com.dralalio.app.android.utils;

import android.view.animation.Animation;

/**
 * Listener of the last step (grow and settle) of the collect animations: the animation chain ends
 * there, so nothing follows it.
 */
final class AnimationSetEndListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
