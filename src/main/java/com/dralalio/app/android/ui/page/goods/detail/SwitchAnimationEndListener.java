/*
 * Next link in the cart animation chain: at its end the cart icon is hidden if it is visible, and
 * the count text is shown and given the badge animation.
 */
package com.dralalio.app.android.ui.page.goods.detail;

import android.view.View;
import android.view.animation.Animation;

class SwitchAnimationEndListener implements Animation.AnimationListener {
    final GoodsDetailActivity activity;

    SwitchAnimationEndListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (activity.cartIconView.getVisibility() == View.VISIBLE) {
            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            activity.cartIconView.setVisibility(View.INVISIBLE);
        }
        activity.addCartCountText.setVisibility(View.VISIBLE);
        activity.addCartCountText.startAnimation(activity.badgeAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
