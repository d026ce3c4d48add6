/*
 * Starts the stored TranslateAnimation on the sticky nav layout as soon as the animation it
 * listens to has ended, so the two animations run one after the other.
 */
package com.dralalio.app.android.ui.page.stylist;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

class TranslateEndListener implements Animation.AnimationListener {

    final StyListIssueDetailActivity activity;

    final TranslateAnimation animation;

    TranslateEndListener(StyListIssueDetailActivity activity, TranslateAnimation animation) {
        this.activity = activity;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The field must be named with this. because the parameter called animation hides it; the
        // parameter is the animation that just finished.
        activity.stickyNavLayout.startAnimation(this.animation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

}
