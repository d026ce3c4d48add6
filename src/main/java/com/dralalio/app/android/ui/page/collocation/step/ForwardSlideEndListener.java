/*
 * Attached only to the outgoing half of the forward animation, so the activity refreshes progress
 * once the old view has left and before the new one slides in.
 */
package com.dralalio.app.android.ui.page.collocation.step;

import android.animation.Animator;

class ForwardSlideEndListener implements Animator.AnimatorListener {
    final CollocationStepLay stepLay;

    ForwardSlideEndListener(CollocationStepLay lay) {
        stepLay = lay;
    }

    @Override
    public void onAnimationStart(Animator animation) {}

    @Override
    public void onAnimationEnd(Animator animation) {
        stepLay.activity.refreshProgress();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
