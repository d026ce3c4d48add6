/*
 * Links two steps of the add-to-cart animation: when its animation ends, it hides the cart icon
 * and shows and animates the count view.
 */
package com.dralalio.app.android.ui.page.suit.detail;

import android.view.View;
import android.view.animation.Animation;

class CartCountUpListener implements Animation.AnimationListener {
    final DPYXNewDetailActivity activity;

    CartCountUpListener(DPYXNewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Only a visible icon is switched, and to INVISIBLE so it keeps its space; an icon already
        // GONE stays GONE.
        if (activity.cartIconView.getVisibility() == View.VISIBLE)
            activity.cartIconView.setVisibility(View.INVISIBLE);
        activity.addCartCountView.setVisibility(View.VISIBLE);
        // addCartCountAnim is read here at the end of the animation, not when the listener is
        // built.
        activity.addCartCountView.startAnimation(activity.addCartCountAnim);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
