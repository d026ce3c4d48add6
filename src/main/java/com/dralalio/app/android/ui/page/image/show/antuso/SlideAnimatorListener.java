/*
 * Listener for the enter slide. It makes contentView visible as the slide starts. At the end,
 * unless the activity is already finishing (as after a back press mid-slide), it resets the
 * container offset, starts the spinner and adds the fragment with the decoded image size.
 */
package com.dralalio.app.android.ui.page.image.show.antuso;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class SlideAnimatorListener extends AnimatorListenerAdapter {
    final AntusoActivity activity;
    final int width, height;

    SlideAnimatorListener(AntusoActivity activity, int width, int height) {
        this.activity = activity;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!activity.isFinishing()) {
            activity.slideContainer.resetOffset();
            activity.startLoading();
            activity.showFragment(width, height);
        }
    }
}
