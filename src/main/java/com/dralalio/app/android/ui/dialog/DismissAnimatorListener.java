/*
 * Animator listener that dismisses the owning dialog fragment once the exit animation set it is
 * attached to finishes.
 */
package com.dralalio.app.android.ui.dialog;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class DismissAnimatorListener extends AnimatorListenerAdapter {

    final BaseDialogFragment owner;

    DismissAnimatorListener(BaseDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.dismiss();
    }
}
