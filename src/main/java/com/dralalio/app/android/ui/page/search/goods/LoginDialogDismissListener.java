package com.dralalio.app.android.ui.page.search.goods;

import android.animation.Animator;
import android.view.View;

/**
 * Show animation of the filter panel: the bar enters the layout when the animation starts, so it
 * is visible while it slides in (the counterpart of HideAnimatorListener).
 */
class LoginDialogDismissListener implements Animator.AnimatorListener {
    final SearchGoodsActivity activity;

    LoginDialogDismissListener(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.bottomBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
