package com.dralalio.app.android.utils;

import android.animation.Animator;
import android.widget.ImageView;

/**
 * What an image enter/exit transition (TransitionUtils) needs: the image view, the index of its
 * shared source view in TransitionUtils.sharedViews (-2 means "use the fallback index"), an
 * optional animator listener and whether only the position is animated. Built by
 * ImageAnimatorBuilder.
 */
public class AnimatedImageHolder {

    private final int index;
    private final ImageView imageView;
    private final int fallbackPosition;
    private final Animator.AnimatorListener listener;
    private final boolean translateOnly;

    public AnimatedImageHolder(int index, ImageView imageView, int fallbackPosition,
                               Animator.AnimatorListener listener, boolean translateOnly) {
        this.index = index;
        this.imageView = imageView;
        this.fallbackPosition = fallbackPosition;
        this.listener = listener;
        this.translateOnly = translateOnly;
    }

    public ImageView getImageView() {
        return imageView;
    }

    /**
     * Index of the shared source view.
     */
    public int getIndex() {
        return index;
    }

    /**
     * Same as getIndex: the position of the shared source view.
     */
    public int getPosition() {
        return index;
    }

    public int getFallbackPosition() {
        return fallbackPosition;
    }

    public Animator.AnimatorListener getListener() {
        return listener;
    }

    public Animator.AnimatorListener getAnimatorListener() {
        return listener;
    }

    public boolean isTranslateOnly() {
        return translateOnly;
    }
}
