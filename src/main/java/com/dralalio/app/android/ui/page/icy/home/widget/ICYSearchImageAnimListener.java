/*
 * Listens to the slide-out animation of ICYSearchImage and acts only when it ends. It opens the
 * search page with the image's keyword, if any, then posts a task that returns the image to its
 * resting offset after 1000 ms. The reset is scheduled whether or not a search starts, and the
 * start, cancel and repeat hooks do nothing.
 */
package com.dralalio.app.android.ui.page.icy.home.widget;

import android.animation.Animator;
import android.text.TextUtils;

import com.dralalio.app.android.ui.page.icy.search.SearchICYGoodsActivity;
import com.dralalio.common.util.ScreenUtils;

/**
 * ICY - 首页 - search小图滑出动效监听
 */
class ICYSearchImageAnimListener implements Animator.AnimatorListener {

    final ICYSearchImage searchImage;

    ICYSearchImageAnimListener(ICYSearchImage searchImage) {
        this.searchImage = searchImage;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        //跳转到搜索页
        if (!TextUtils.isEmpty(searchImage.keyword)) {
            SearchICYGoodsActivity.startWithReveal(searchImage.activity, searchImage.keyword, 0, ScreenUtils.dpToPx(73.0F));
        }
        //延迟复位
        searchImage.postDelayed(new ICYSearchImageRestoreTask(this), 1000);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

}
