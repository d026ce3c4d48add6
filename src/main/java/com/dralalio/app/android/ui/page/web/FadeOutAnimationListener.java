/*
 * Chains two animations on the activity's cartIcon: when the watched animation ends, nextAnimation
 * is started on the cart icon.
 */
package com.dralalio.app.android.ui.page.web;

import android.view.animation.Animation;

class FadeOutAnimationListener implements Animation.AnimationListener {
    final CyzsWebActivity activity;
    final Animation nextAnimation;

    FadeOutAnimationListener(CyzsWebActivity activity, Animation animation) {
        this.activity = activity;
        this.nextAnimation = animation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The cart icon runs nextAnimation whatever view the finished animation belonged to, and
        // start and repeat are ignored.
        this.activity.cartIcon.startAnimation(this.nextAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
