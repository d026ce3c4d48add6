/*
 * When the layout's animation ends, notifies the layout's onFinishListener if one is set.
 */
package com.dralalio.app.android.widget;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class StickyAnimatorListener extends AnimatorListenerAdapter {

    final StickyNavLayout layout;

    StickyAnimatorListener(StickyNavLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (layout.onFinishListener != null)
            layout.onFinishListener.onFinish();
    }
}
