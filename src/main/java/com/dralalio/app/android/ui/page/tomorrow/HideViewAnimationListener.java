/*
 * Sets the given WhatWearView to GONE once its animation ends, so the view no longer takes layout
 * space or receives touches.
 */
package com.dralalio.app.android.ui.page.tomorrow;

import android.view.View;
import android.view.animation.Animation;

class HideViewAnimationListener implements Animation.AnimationListener {
    final WhatWearView view;

    HideViewAnimationListener(WhatWearView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
