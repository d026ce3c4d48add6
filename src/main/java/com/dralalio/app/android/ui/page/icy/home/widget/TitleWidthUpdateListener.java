/*
 * Applies each animated integer as the search field's layout width, so an animator of ints resizes
 * the field frame by frame.
 */
package com.dralalio.app.android.ui.page.icy.home.widget;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class TitleWidthUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ICYTitleView titleView;

    TitleWidthUpdateListener(ICYTitleView titleView) {
        this.titleView = titleView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, for example from ValueAnimator.ofInt, or this
        // cast throws.
        int value = (Integer)animation.getAnimatedValue();
        ViewGroup.LayoutParams params = titleView.searchTxt.getLayoutParams();
        params.width = value;
        titleView.searchTxt.setLayoutParams(params);
    }
}
