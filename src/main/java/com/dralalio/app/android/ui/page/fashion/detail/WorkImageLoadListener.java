package com.dralalio.app.android.ui.page.fashion.detail;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.b.h_2;
import com.facebook.imagepipeline.g.f_2;

/**
 * 加载图片监听
 */
class WorkImageLoadListener extends h_2<f_2> {

    final FashionDetailAdapter2 adapter;
    final GoodsViewHolder holder;

    WorkImageLoadListener(FashionDetailAdapter2 adapter, GoodsViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Resizes the holder's image to adapter.imageWidth from the loaded image info. This replaces
     * the size taken from the item's width and height.
     */
    @Override
    public void a(String id, f_2 imageInfo, Animatable animatable) {
        super.a(id, imageInfo, animatable);
        holder.image.resizeByImageInfo(adapter.imageWidth, imageInfo);
    }
}
