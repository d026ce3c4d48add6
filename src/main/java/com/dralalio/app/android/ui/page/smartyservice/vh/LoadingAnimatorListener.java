package com.dralalio.app.android.ui.page.smartyservice.vh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

class LoadingAnimatorListener extends AnimatorListenerAdapter {
    final LoadingVH loadingVH;
    final AnimatorSet animatorSet;

    LoadingAnimatorListener(LoadingVH loadingVH, AnimatorSet animatorSet) {
        this.loadingVH = loadingVH;
        this.animatorSet = animatorSet;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        // loop the loading animation
        animatorSet.start();
    }
}
