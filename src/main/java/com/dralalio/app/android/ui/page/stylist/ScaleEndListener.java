package com.dralalio.app.android.ui.page.stylist;

import android.view.animation.Animation;

/**
 * Ends the join button's scale animation: once the settle-down set (1.1 to 1.0) has run, the
 * finished animation is cleared from the button, which is back at its normal size.
 */
class ScaleEndListener implements Animation.AnimationListener {
    final StyListIssueDetailActivity activity;

    ScaleEndListener(StyListIssueDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.joinButton.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
