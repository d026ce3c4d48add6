/*
 * Listener for the first-show enter animation that ImageHandler registers. When the animation ends
 * it reveals the indicator bar if showButton is set, so the toolbar appears after the animation.
 */
package com.dralalio.app.android.ui.page.image.show;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ShowToolbarAnimatorListener extends AnimatorListenerAdapter {

    final ImageHandler handler;
    final ImageZoomViewerPager pager;

    ShowToolbarAnimatorListener(ImageHandler handler, ImageZoomViewerPager pager) {
        this.handler = handler;
        this.pager = pager;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (pager.showButton) {
            pager.indicatorLayout.setVisibility(View.VISIBLE);
        }
    }
}
