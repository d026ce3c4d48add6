/*
 * Resizes a goods row image once its final image is set, using the adapter's shared image width
 * and the loaded image's dimensions; this follows the ratio-based sizing applied at bind time.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * 加载图片监听
 */
class WorkImageLoadListener extends BaseControllerListener<ImageInfo> {

    final FashionDetailAdapter2 adapter;
    final GoodsViewHolder holder;

    WorkImageLoadListener(FashionDetailAdapter2 adapter, GoodsViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        super.onFinalImageSet(id, imageInfo, animatable);
        holder.image.setWidthByAspect(adapter.imageWidth, imageInfo);
    }
}
