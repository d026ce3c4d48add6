/*
 * Chains the cart animations: when this animation ends, it starts the activity's fly-in animation
 * on the cart icon.
 */
package com.dralalio.app.android.ui.page.goods.detail;

import android.view.animation.Animation;

class StartAnimationEndListener implements Animation.AnimationListener {
    final GoodsDetailActivity activity;

    StartAnimationEndListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The fly-in animation object comes from the activity, not built here.
        activity.cartIconView.startAnimation(activity.cartFlyInAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
