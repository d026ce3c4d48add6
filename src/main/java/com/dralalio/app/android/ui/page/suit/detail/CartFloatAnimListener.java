/*
 * Chains animations: once the animation it is attached to ends, it starts the activity's cart
 * animation on the cart icon view.
 */
package com.dralalio.app.android.ui.page.suit.detail;

import android.view.animation.Animation;

class CartFloatAnimListener implements Animation.AnimationListener {
    final DPYXNewDetailActivity activity;

    CartFloatAnimListener(DPYXNewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // cartAnim is read when this fires, so it must exist by the time the first animation ends.
        activity.cartIconView.startAnimation(activity.cartAnim);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
