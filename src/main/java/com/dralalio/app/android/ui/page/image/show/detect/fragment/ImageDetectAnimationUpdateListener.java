/*
 * On every animation frame, shows the pager fragment's recognition layout if its bottom layout is
 * visible at that moment. It never hides anything, so once shown the recognition layout stays
 * visible until other code changes it.
 */
package com.dralalio.app.android.ui.page.image.show.detect.fragment;

import android.view.View;

final class ImageDetectAnimationUpdateListener implements android.animation.ValueAnimator.AnimatorUpdateListener {
    final com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment fragment;
    @Override
    public final void onAnimationUpdate(android.animation.ValueAnimator animation) {
        // Both views are used without a null check, so this throws if either view is missing when
        // a frame arrives.
        if (((android.widget.RelativeLayout) fragment.findCachedViewById(com.dralalio.app.android.R.id.bottom_layout)).getVisibility() == View.VISIBLE) {
            ((android.widget.RelativeLayout) fragment.findCachedViewById(com.dralalio.app.android.R.id.recognition_layout)).setVisibility(View.VISIBLE);
        }
    }
    ImageDetectAnimationUpdateListener(com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment fragment) {
        this.fragment = fragment;
    }

}
