package com.dralalio.app.android.utils;

import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

/**
 * Sets the same ColorDrawable on every frame, so changes made to that drawable between frames
 * reach the view.
 */
final class ViewBackgroundUpdater implements ValueAnimator.AnimatorUpdateListener {
    final View view;
    final ColorDrawable drawable;

    ViewBackgroundUpdater(View view, ColorDrawable drawable) {
        this.view = view;
        this.drawable = drawable;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.view.setBackground(this.drawable);
    }
}
