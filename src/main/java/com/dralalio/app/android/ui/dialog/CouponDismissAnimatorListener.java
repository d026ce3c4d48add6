/*
 * Dismisses a NewGiftCouponDialog when an animation ends, so the dialog is removed after its exit
 * animation and not when the hide is requested.
 */
package com.dralalio.app.android.ui.dialog;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

public final class CouponDismissAnimatorListener extends AnimatorListenerAdapter {
    final NewGiftCouponDialog dialog;
    
    CouponDismissAnimatorListener(final NewGiftCouponDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onAnimationEnd(final Animator animator) {
        this.dialog.dismiss();
    }
}
