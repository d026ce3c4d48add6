/*
 * Animator listener that hands over between two views of the top layout. At the start both views
 * are shown so they overlap while the animation runs. At the end only shownView is left visible.
 */
package com.dralalio.app.android.ui.page.main.home.widget;

import android.animation.Animator;
import android.view.View;

class GuideAnimationListener implements Animator.AnimatorListener {

    final HomeSuitTopLay owner;
    final View fadeView;
    final View shownView;

    GuideAnimationListener(HomeSuitTopLay owner, View fadeView, View shownView){
        this.owner = owner;
        this.fadeView = fadeView;
        this.shownView = shownView;
    }

    /**
     * Both views are made visible here, because the animation needs fadeView on screen while it
     * fades.
     */
    @Override
    public void onAnimationStart(Animator animation) {
        fadeView.setVisibility(View.VISIBLE);
        shownView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fadeView.setVisibility(View.GONE);
        shownView.setVisibility(View.VISIBLE);
    }

    /**
     * Cancel and repeat leave the visibility as it is.
     */
    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
