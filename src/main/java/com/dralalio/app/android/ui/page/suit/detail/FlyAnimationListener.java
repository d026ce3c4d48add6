/*
 * Second link of the add-to-cart animation chain: when the blink set in initAnimations ends, it
 * starts the fly-to-cart translation on the same image.
 */
package com.dralalio.app.android.ui.page.suit.detail;

import android.view.animation.Animation;

class FlyAnimationListener implements Animation.AnimationListener {

    final DPYXNewDetailActivity activity;

    FlyAnimationListener(DPYXNewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.flyImage.startAnimation(activity.flyAnimation);

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
