/*
 * When the fragment's remind panel animation ends, hides the panel, shows the remind-off text and
 * sets a new image on the remind switch; the start and repeat callbacks do nothing.
 */
package com.dralalio.app.android.ui.page.tomorrow;

import android.view.View;
import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {
    final WhatToWearRecommendFragment fragment;

    AnimationEndListener(WhatToWearRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation anim) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.remindPanel.setVisibility(View.GONE);
        fragment.remindOffText.setVisibility(View.VISIBLE);
        fragment.remindSwitch.setImageResource(2130839101);
    }

    @Override
    public void onAnimationRepeat(Animation anim) {
    }
}
