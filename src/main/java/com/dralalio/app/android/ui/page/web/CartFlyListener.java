/*
 * Single-callback animation listener: only the start callback touches the activity's cartIcon; the
 * end and repeat callbacks do nothing.
 */
package com.dralalio.app.android.ui.page.web;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows the cart icon again when its fade-in animation starts.
 */
class CartFlyListener implements Animation.AnimationListener {
    final CyzsWebActivity activity;

    CartFlyListener(CyzsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Set at start, not end, so the icon is on screen while the animation runs.
        activity.cartIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
