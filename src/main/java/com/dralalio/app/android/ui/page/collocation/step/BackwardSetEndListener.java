/*
 * Runs when the whole backward slide set ends: it hides the view that slid out and puts its offset
 * back to zero, so it sits in place when next shown, then has the activity refresh its buttons.
 */
package com.dralalio.app.android.ui.page.collocation.step;

import android.animation.Animator;
import android.view.View;

class BackwardSetEndListener implements Animator.AnimatorListener {
    final CollocationStepLay stepLay;
    final View view;

    BackwardSetEndListener(CollocationStepLay lay, View view) {
        stepLay = lay;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {}

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.GONE);
        view.setTranslationX(0);

        stepLay.activity.refreshButtons();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
