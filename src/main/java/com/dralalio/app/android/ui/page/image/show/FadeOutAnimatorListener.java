/*
 * Drives a fade-out close: hides the indicator bar when the animation starts and finishes the
 * pager when it ends, so the viewer closes only after the fade completes.
 */
package com.dralalio.app.android.ui.page.image.show;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class FadeOutAnimatorListener extends AnimatorListenerAdapter {

    final ImageZoomViewerPager pager;

    FadeOutAnimatorListener(ImageZoomViewerPager pager) {
        this.pager = pager;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        pager.indicatorLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        pager.finish();
    }
}
