/*
 * Sets the PictureCountView's animate flag back to false when an animation ends, so the flag is
 * only true while an animation runs.
 */
package com.dralalio.app.android.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ResetFlagAnimationListener extends AnimatorListenerAdapter {

    final PictureCountView view;

    ResetFlagAnimationListener(com.dralalio.app.android.widget.PictureCountView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.animate = false;
    }
}
