/*
 * Fresco listener attached by AntusoActivity.loadImage. When the final image is set and no
 * fragment with tag "antuso_fragment" exists yet, it plays the shared-view enter animation and
 * background fade, but only for animated launches. Either way it then starts the slide-in with the
 * decoded width and height. The tag check keeps a later image set from restarting the sequence
 * once the fragment is in place.
 */
package com.dralalio.app.android.ui.page.image.show.antuso;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageAnimatorBuilder;
import com.dralalio.app.android.utils.TransitionUtils;

class AntusoImageListener extends com.facebook.drawee.controller.BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo> {
    final AntusoActivity activity;

    AntusoImageListener(AntusoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinalImageSet(String id, com.facebook.imagepipeline.image.ImageInfo imageInfo, Animatable animatable) {
        if (activity.getSupportFragmentManager().findFragmentByTag("antuso_fragment") == null) {
            if (activity.hasAnimation) {
                TransitionUtils.registerEnterAnimation(
                        new ImageAnimatorBuilder(activity.photoView).build());

                TransitionUtils.animateAlpha(activity.slideContainer,
                        new ColorDrawable(ContextCompat.getColor(activity, R.color.bgNormal)), 0, 255);
            }

            activity.startEnterAnimation(imageInfo.getWidth(), imageInfo.getHeight());
        }
    }

}
