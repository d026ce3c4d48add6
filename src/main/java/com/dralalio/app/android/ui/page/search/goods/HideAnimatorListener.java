/*
 * Sets the activity's bottomBar to GONE once the animator it listens to finishes. Start, cancel
 * and repeat are ignored.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.animation.Animator;
import android.view.View;

class HideAnimatorListener implements Animator.AnimatorListener {
    final SearchGoodsActivity activity;

    HideAnimatorListener(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // GONE frees the bar's layout space. Android also calls onAnimationEnd after a cancel, so
        // a cancelled animation still hides the bar.
        activity.bottomBar.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
