/*
 * Finishes the pager when the animation it is attached to ends, so the screen stays open until
 * that animation has run.
 */
package com.dralalio.app.android.ui.page.image.show;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class FinishAnimatorListener extends AnimatorListenerAdapter {

    final ImageZoomViewerPager pager;

    FinishAnimatorListener(ImageZoomViewerPager pager) {
        this.pager = pager;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        pager.finish();
    }
}
