/*
 * Dismisses a GoodsShopDialog with dismissAllowingStateLoss when an animation ends.
 */
package com.dralalio.app.android.ui.dialog;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class GoodsShopDismissAnimatorListener extends AnimatorListenerAdapter {
    final GoodsShopDialog dialog;

    GoodsShopDismissAnimatorListener(GoodsShopDialog goodsShopDialog) {
        this.dialog = goodsShopDialog;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Any exception from the dismissal is caught and its stack trace printed, so it does not
        // escape the animation callback.
        try {
            this.dialog.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
