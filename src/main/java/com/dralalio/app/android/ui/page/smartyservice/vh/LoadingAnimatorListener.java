/*
 * Keeps a LoadingVH's dot animation looping while its row is attached: each natural end restarts
 * the set, detaching the row cancels it, and attaching starts it again if it is not already
 * running. The cancelled flag tells an end caused by cancel apart from a natural one.
 */
package com.dralalio.app.android.ui.page.smartyservice.vh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

class LoadingAnimatorListener extends AnimatorListenerAdapter implements View.OnAttachStateChangeListener {
    final LoadingVH loadingVH;
    final AnimatorSet animatorSet;
    private boolean cancelled;

    LoadingAnimatorListener(LoadingVH loadingVH, AnimatorSet animatorSet) {
        this.loadingVH = loadingVH;
        this.animatorSet = animatorSet;
        // The dots stop while the row is off the window and start again when it is back.
        loadingVH.itemView.addOnAttachStateChangeListener(this);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (!animatorSet.isStarted()) {
            animatorSet.start();
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        animatorSet.cancel();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // Cleared on every start, so a set that is started again after a cancel keeps looping.
        cancelled = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        // Android calls onAnimationEnd right after onAnimationCancel, and this flag is what stops
        // that end from restarting the loop.
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        // loop the loading animation
        if (!cancelled) {
            animatorSet.start();
        }
    }
}
