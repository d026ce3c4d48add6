/*
 * Animator listener that finishes the image detail activity when the shared-view exit animation
 * built in onBackPressed ends.
 */
package com.dralalio.app.android.ui.page.image.show.detect;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class FinishOnFadeListener extends AnimatorListenerAdapter {
    public void onAnimationEnd(Animator animator) {
        this.activity.finish();
    }

    final  ImageDetectActivity activity;

    FinishOnFadeListener(ImageDetectActivity activity) {
        this.activity = activity;
    }
}
