/*
 * Listens to a StartupView animation and, once it ends, gives the arrow image a
 * StartupViewButtonListener; start, cancel and repeat do nothing.
 */
package com.dralalio.app.android.ui.page.smartyservice;

import android.animation.Animator;

class StartupViewAnimatorListener implements Animator.AnimatorListener{
    final StartupView view;
    StartupViewAnimatorListener(StartupView paramView) {
        view = paramView;
    }
    @Override
    public void onAnimationStart(Animator animation) {
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        // The arrow's secondary-click handler is attached only after the animation ends.
        view.arrowImage.setOnClickListener(new StartupViewButtonListener(this));
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
