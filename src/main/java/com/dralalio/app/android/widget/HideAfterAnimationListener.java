/*
 * Animator listener that hides its target view once an animation ends; the PictureCountView
 * reference is stored but not read here.
 */
package com.dralalio.app.android.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideAfterAnimationListener extends AnimatorListenerAdapter {

    final PictureCountView view;
    final View target;

    HideAfterAnimationListener(PictureCountView view, View target) {
        this.view = view;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // INVISIBLE rather than GONE, so the target keeps its space in the layout.
        target.setVisibility(View.INVISIBLE);
    }
}
