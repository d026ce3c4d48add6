/*
 * Snapshot of a TouchImageView's pan offsets, zoom and scale type, kept together with the view it
 * describes. Its fields are public and can be changed after construction.
 */
package com.dralalio.app.android.widget;

import android.widget.ImageView;

/**
 *
 * 保存图片的状态值
 *
 */
class ImageViewState {

    public float offsetX;

    public float offsetY;

    public float zoom;

    public ImageView.ScaleType scaleType;

    final TouchImageView touchImageView;

    public ImageViewState(TouchImageView view, final float offsetX,
                          final float offsetY, final float zoom,
                          final ImageView.ScaleType scaleType) {
        touchImageView = view;

        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.zoom = zoom;
        this.scaleType = scaleType;
    }
}
