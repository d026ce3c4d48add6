/*
 * Each frame of an integer ValueAnimator paints the view's background black, using the animated
 * value as alpha; the value 153 gives Color.argb(153, 0, 0, 0).
 */
package com.dralalio.app.android.ui.dialog;

import android.graphics.Color;
import android.view.View;

import com.nineoldandroids.animation.ValueAnimator;

class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final BaseDialogFragment owner;
    final View view;

    AlphaUpdateListener(BaseDialogFragment owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an Integer value, as produced by ValueAnimator.ofInt in
        // createBackgroundAnimator; the value must lie in 0 to 255.
        int color = Color.argb((Integer) animation.getAnimatedValue(), 0, 0, 0);
        view.setBackgroundColor(color);
    }
}
