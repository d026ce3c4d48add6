/*
 * Hides the add-to-cart count view once the animation it listens to ends.
 */
package com.dralalio.app.android.ui.page.suit.detail;

import android.view.View;
import android.view.animation.Animation;

class CartCountAnimListener implements Animation.AnimationListener {
    final DPYXNewDetailActivity activity;

    CartCountAnimListener(DPYXNewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE also drops the view from layout, unlike the INVISIBLE used for the cart icon
        // elsewhere.
        activity.addCartCountView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
