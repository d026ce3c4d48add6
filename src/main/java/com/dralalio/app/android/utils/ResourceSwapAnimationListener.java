/*
 * At the end of the watched animation, sets the stored drawable resource on the view and then
 * starts the stored animation set on it, so the next phase plays on the new image.
 */
package com.dralalio.app.android.utils;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;

final class ResourceSwapAnimationListener implements Animation.AnimationListener {

    final ImageView imageView;
    final int resourceId;
    final AnimationSet animationSet;

    ResourceSwapAnimationListener(ImageView imageView, int resourceId, AnimationSet animationSet) {
        this.imageView = imageView;
        this.resourceId = resourceId;
        this.animationSet = animationSet;
    }

    @Override
    public void onAnimationStart(Animation arg0) {
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        // The drawable must change before startAnimation, or the next phase would show the
        // previous image.
        imageView.setImageResource(resourceId);
        imageView.startAnimation(animationSet);
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {
    }

}
