/*
 * Chains view animations: when the animation ends it calls activity.animateView with the same view
 * and index; start and repeat do nothing.
 */
package com.dralalio.app.android.ui.page.smartyservice;

import android.view.View;
import android.view.animation.Animation;

class ViewHideAnimationListener implements Animation.AnimationListener {
    final SmartYChatActivity activity;
    final View view;
    final int index;
    ViewHideAnimationListener(SmartYChatActivity paramActivity, View paramView, int paramIndex) {
        activity = paramActivity;
        view = paramView;
        index = paramIndex;
    }
    @Override
    public void onAnimationStart(Animation paramAnimation) {

    }

    @Override
    public void onAnimationEnd(Animation paramAnimation) {
        // index passes through unchanged, so animateView gets exactly the value this listener was
        // built with.
        activity.animateView(view, index);
    }

    @Override
    public void onAnimationRepeat(Animation paramAnimation) {

    }
}
