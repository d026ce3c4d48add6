/*
 * Ends a CartCheckComputeDialog when an animation finishes, using dismissAllowingStateLoss, which
 * in the Android fragment API still dismisses after the host's state has been saved.
 */
package com.dralalio.app.android.ui.dialog;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class CartCheckDismissAnimatorListener extends AnimatorListenerAdapter {
    final CartCheckComputeDialog dialog;

    CartCheckDismissAnimatorListener(CartCheckComputeDialog cartCheckComputeDialog) {
        this.dialog = cartCheckComputeDialog;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.dialog.dismissAllowingStateLoss();
    }
}
