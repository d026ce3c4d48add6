/*
 * Animator listener for the progress layout that acts only when an animation ends, calling
 * updateIcon so the icon changes after the motion. Start, cancel and repeat do nothing.
 */
package com.dralalio.app.android.ui.page.collocation;

import android.animation.Animator;

class ProgressAnimatorListener implements Animator.AnimatorListener {
    final CollocationProgressLay lay;

    ProgressAnimatorListener(CollocationProgressLay lay) {
        this.lay = lay;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Android's Animator also calls onAnimationEnd after a cancel, so updateIcon runs for
        // cancelled animations too.
        lay.updateIcon();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
