/*
 * Chains the end of one animator to the fade-out of a CartAnimationLay: when the animation
 * finishes, hideWithFade is called on the layout it was built with.
 */
package com.dralalio.app.android.ui.page.cart.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class CartAnimEndListener extends AnimatorListenerAdapter {

    final CartAnimationLay animationLay;

    CartAnimEndListener(CartAnimationLay animationLay) {
        this.animationLay = animationLay;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animationLay.hideWithFade();
    }
}
