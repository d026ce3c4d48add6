/*
 * Chains the add-to-cart animations: when the first animation ends, the activity's cartAnimFloat
 * is hidden and addCartCountText is shown and runs cartCountAnim.
 */
package com.dralalio.app.android.ui.page.goods.detail;

import android.view.View;
import android.view.animation.Animation;

class CartAnimationListener implements Animation.AnimationListener {

    final GoodsDetailActivity activity;

    CartAnimationListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (activity.cartAnimFloat.getVisibility() == View.VISIBLE) {
            // INVISIBLE keeps the float's layout space, unlike GONE.
            activity.cartAnimFloat.setVisibility(View.INVISIBLE);
        }
        // The count text is made visible before its animation starts, so the animation plays on a
        // shown view.
        activity.addCartCountText.setVisibility(View.VISIBLE);
        activity.addCartCountText.startAnimation(activity.cartCountAnim);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
