/*
 * Ties the like animation to the collect action: toggleCollect is called as the animation starts.
 * When it ends, isLiked becomes true and the like icon switches to the liked drawable; from then
 * on ToggleMenuListener ignores clicks.
 */
package com.dralalio.app.android.ui.page.tomorrow;

import android.view.animation.Animation;
import com.dralalio.app.android.R;

class EnterAnimationListener implements Animation.AnimationListener {
    final WhatToWearActivity activity;

    EnterAnimationListener(WhatToWearActivity whatToWearActivity) {
        activity = whatToWearActivity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.toggleCollect();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.isLiked = true;
        activity.likeIcon.setImageResource(R.drawable.what_to_wear_like);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
