/*
 * End listener for the hide animation: once the slide-out ends it calls dismissAllowingStateLoss,
 * so dismissal still proceeds after the host's state is saved.
 */
package com.dralalio.app.android.ui.page.goods.detail.dialog;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class PromotionDismissAnimatorListener extends AnimatorListenerAdapter {
    final GoodsDetailPromotionDialog dialog;

    PromotionDismissAnimatorListener(GoodsDetailPromotionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.dialog.dismissAllowingStateLoss();
    }
}
