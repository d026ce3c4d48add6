/*
 * Image load listener for one list row. When the final cover image arrives, it resizes the row's
 * cover view from the adapter's coverWidth and the loaded ImageInfo; fillItemView had first sized
 * the view from the item's stored dimensions.
 */
package com.dralalio.app.android.ui.page.fashion.list;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

class CoverImageListener extends BaseControllerListener<ImageInfo> {

    final MediaListAdapter adapter;
    final MediaItemHolder holder;

    CoverImageListener(MediaListAdapter adapter, MediaItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onFinalImageSet(String s, ImageInfo imageInfo, Animatable animatable) {
        super.onFinalImageSet(s, imageInfo, animatable);
        holder.coverView.setWidthByAspect(adapter.coverWidth, imageInfo);
    }
}
