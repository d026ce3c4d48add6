/*
 * Chains a slide: when the animation it listens to ends, it starts the stored TranslateAnimation
 * on the sticky nav layout.
 */
package com.dralalio.app.android.ui.page.stylist;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

class SlideEndListener implements Animation.AnimationListener {

    final StyListIssueDetailActivity activity;

    final TranslateAnimation animation;

    SlideEndListener(StyListIssueDetailActivity activity, TranslateAnimation animation) {
        this.activity = activity;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The this. prefix is needed because the callback parameter shares the field's name and
        // would otherwise shadow it, restarting the finished animation instead.
        activity.stickyNavLayout.startAnimation(this.animation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

}
