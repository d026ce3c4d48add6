/*
 * Second step of the collect animation. When the shrink ends, it swaps the ImageView to the given
 * drawable resource and starts the grow-back set on the same view, so the image changes while it
 * is at its smallest.
 */
package com.dralalio.app.android.utils;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;

final class CollectAnimationListener implements Animation.AnimationListener {

    final ImageView imageView;
    final int imageResId;
    final AnimationSet animationSet;

    CollectAnimationListener(ImageView imageView, int imageResId, AnimationSet animationSet) {
        this.imageView = imageView;
        this.imageResId = imageResId;
        this.animationSet = animationSet;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.imageView.setImageResource(imageResId);
        this.imageView.startAnimation(animationSet);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
