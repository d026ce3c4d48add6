/*
 * Update listener for the enter ValueAnimator: each frame writes the animated int into
 * contentView's top margin and reapplies the params, e.g. stepping from 1920 down to 1186.
 */
package com.dralalio.app.android.ui.page.image.show.antuso;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class TopMarginUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final AntusoActivity activity;

    TopMarginUpdateListener(AntusoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int curValue = (int) animation.getAnimatedValue();
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) activity.contentView.getLayoutParams();
        layoutParams.topMargin = curValue;
        activity.contentView.setLayoutParams(layoutParams);
    }
}
