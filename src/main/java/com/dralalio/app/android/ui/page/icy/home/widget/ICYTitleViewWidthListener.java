/*
 * Applies each frame of the search field's width animation by writing the animated int into the
 * field's layout params. The cast assumes an int-valued animator such as ValueAnimator.ofInt, and
 * setLayoutParams is called again so the new width takes effect.
 */
package com.dralalio.app.android.ui.page.icy.home.widget;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

/**
 * ICY - 首页 - titleView增加宽度回调
 */
class ICYTitleViewWidthListener implements ValueAnimator.AnimatorUpdateListener {

    final ICYTitleView titleView;

    ICYTitleViewWidthListener(ICYTitleView titleView) {
        this.titleView = titleView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (Integer) animation.getAnimatedValue();
        ViewGroup.LayoutParams params = titleView.searchText.getLayoutParams();
        params.width = value;
        titleView.searchText.setLayoutParams(params);
    }

}
