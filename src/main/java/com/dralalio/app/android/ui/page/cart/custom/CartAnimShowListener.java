/*
 * Ties an animator to a CartAnimationLay so the layout turns visible as the animation starts and,
 * once it ends, hands off to the layout's tip animation.
 */
package com.dralalio.app.android.ui.page.cart.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class CartAnimShowListener extends AnimatorListenerAdapter {

    final CartAnimationLay animationLay;

    CartAnimShowListener(CartAnimationLay animationLay) {
        this.animationLay = animationLay;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        animationLay.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animationLay.playTipAnimation();
    }
}
