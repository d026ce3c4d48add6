/*
 * At the end of the hide animation the new-gift tip stub is made GONE and the tip view's alpha
 * reset to 1, so it reappears fully opaque.
 */
package com.dralalio.app.android.ui.page.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideTabAnimatorListener extends AnimatorListenerAdapter {
    final MainActivity mainActivity;

    HideTabAnimatorListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        mainActivity.newGiftTipStub.setVisibility(View.GONE);
        mainActivity.newGiftTipView.setAlpha(1f);
    }
}
