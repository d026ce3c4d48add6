/*
 * Swaps the hint text for the icon on a CartAnimationLay across one animation: the hint text shows
 * while it runs and is set to GONE at the end, as the icon view becomes visible.
 */
package com.dralalio.app.android.ui.page.cart.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class CartAnimSwitchListener extends AnimatorListenerAdapter {

    final CartAnimationLay animationLay;

    CartAnimSwitchListener(CartAnimationLay animationLay) {
        this.animationLay = animationLay;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        animationLay.hintText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animationLay.hintText.setVisibility(View.GONE);
        animationLay.iconView.setVisibility(View.VISIBLE);
    }
}
