/*
 * Clears the title's search hint while an animation runs and restores the stored hint when it
 * ends, so no hint text shows mid-animation.
 */
package com.dralalio.app.android.ui.page.icy.home.widget;

import android.animation.Animator;

class TitleHintAnimatorListener implements Animator.AnimatorListener {
    final ICYTitleView titleView;

    TitleHintAnimatorListener(ICYTitleView titleView) {
        this.titleView = titleView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        titleView.searchTxt.setHint("");
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A cancelled animation needs no handling of its own, because Android's Animator also
        // calls onAnimationEnd after a cancel, and that restores the hint.
        titleView.searchTxt.setHint(titleView.hint);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
