/*
 * Empties the search field's hint while its width animates and restores hintText when the
 * animation ends, so the hint does not show in a half-grown field. The cancel and repeat hooks do
 * nothing.
 */
package com.dralalio.app.android.ui.page.icy.home.widget;

import android.animation.Animator;

/**
 * ICY - 首页 - titleView提示修改回调
 */
class ICYTitleViewHintListener implements Animator.AnimatorListener {

    final ICYTitleView titleView;

    ICYTitleViewHintListener(ICYTitleView titleView) {
        this.titleView = titleView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        titleView.searchText.setHint("");
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        titleView.searchText.setHint(titleView.hintText);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

}
