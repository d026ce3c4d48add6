/*
 * Completes the search image's animation. When the animation ends, a non-empty keyword opens the
 * goods search screen with a reveal starting 73dp down. One second later the image is reset
 * through SearchImageDelayRunnable.
 */
package com.dralalio.app.android.ui.page.icy.home.widget;

import android.animation.Animator;
import android.text.TextUtils;

import com.dralalio.app.android.ui.page.icy.search.SearchICYGoodsActivity;
import com.dralalio.common.util.ScreenUtils;

class SearchImageAnimatorListener implements Animator.AnimatorListener {
    final ICYSearchImage image;

    SearchImageAnimatorListener(ICYSearchImage image) {
        this.image = image;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!TextUtils.isEmpty(image.keyword)) {
            SearchICYGoodsActivity.startWithReveal(image.activity, image.keyword, 0, ScreenUtils.dpToPx(73.0F));
        }
        // The reset is queued whether or not a search was started, so reset runs even when the
        // keyword is empty.
        image.postDelayed(new SearchImageDelayRunnable(this), 1000);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
