/*
 * Animator listener that finishes the image detail activity once the fallback slide-down of the
 * current image ends, so the screen closes only after animating.
 */
package com.dralalio.app.android.ui.page.image.show.detect;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class FinishOnSlideListener extends AnimatorListenerAdapter {
    public void onAnimationEnd(Animator animator) {
        this.activity.finish();
    }

     final ImageDetectActivity activity;

    FinishOnSlideListener(ImageDetectActivity activity) {
        this.activity = activity;
    }
}
