/*
 * Gathers the settings for one image animation and hands them to a new AnimatedImageHolder when
 * build is called. Each setter returns the builder so calls can be chained, and build may follow
 * any subset of them.
 */
package com.dralalio.app.android.utils;

import android.animation.Animator;
import android.widget.ImageView;

public class ImageAnimatorBuilder {
    private int index;
    private Animator.AnimatorListener listener;
    private ImageView imageView;
    private int height;
    private boolean flag;

    public ImageAnimatorBuilder(final ImageView view) {
        this.index = 0;
        // Unset values default to index 0 and height -2. The flag has no setter, so build always
        // passes false for it.
        this.height = -2;
        this.flag = false;
        this.imageView = view;
    }

    public ImageAnimatorBuilder setIndex(final int index) {
        this.index = index;
        return this;
    }

    public ImageAnimatorBuilder setHeight(final int height) {
        this.height = height;
        return this;
    }

    public ImageAnimatorBuilder setListener(final Animator.AnimatorListener listener) {
        this.listener = listener;
        return this;
    }

    public AnimatedImageHolder build() {
        return new AnimatedImageHolder(this.index, this.imageView, this.height, this.listener, this.flag);
    }
}
