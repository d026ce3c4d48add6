/*
 * When the exit image animation ends, finishes the activity and passes 0, 0 to
 * overridePendingTransition so no window animation follows the transition.
 */
package com.dralalio.app.android.ui.page.image.show.antuso;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class FinishAnimatorListener extends AnimatorListenerAdapter {
    final AntusoActivity activity;

    FinishAnimatorListener(AntusoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
