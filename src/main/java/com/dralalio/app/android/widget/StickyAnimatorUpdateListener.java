/*
 * On each animation frame, scrolls the layout vertically by minus the animated integer value.
 */
package com.dralalio.app.android.widget;

import com.nineoldandroids.animation.ValueAnimator;

class StickyAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final StickyNavLayout layout;

    StickyAnimatorUpdateListener(StickyNavLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        layout.scrollBy(0, -(Integer) animation.getAnimatedValue());
    }
}
