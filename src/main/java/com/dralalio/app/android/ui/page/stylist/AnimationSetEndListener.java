/*
 * Chains two animations: once the animation it listens to finishes, it starts the stored
 * AnimationSet on the activity's join button, so the button animates only after the earlier one
 * has ended.
 */
package com.dralalio.app.android.ui.page.stylist;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;

class AnimationSetEndListener implements Animation.AnimationListener {

    final StyListIssueDetailActivity activity;

    final AnimationSet animationSet;

    AnimationSetEndListener(StyListIssueDetailActivity activity, AnimationSet animationSet) {
        this.activity = activity;
        this.animationSet = animationSet;
    }

    /**
     * The start and repeat callbacks are empty, so only the end event has an effect.
     */
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.joinButton.startAnimation(animationSet);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

}
