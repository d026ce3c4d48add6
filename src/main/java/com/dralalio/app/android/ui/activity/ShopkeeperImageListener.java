/*
 * When the final share image is set, it anchors the image's focus at the bottom centre. It then
 * sizes the image view's width from the loaded image's aspect, using the index given at
 * construction.
 */
package com.dralalio.app.android.ui.activity;

import android.graphics.PointF;
import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.imagepipeline.image.ImageInfo;

class ShopkeeperImageListener extends BaseControllerListener<ImageInfo> {
    final ShareShopkeeperActivity activity;
    final int index;

    ShopkeeperImageListener(ShareShopkeeperActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        super.onFinalImageSet(id, imageInfo, animatable);
        // In Fresco's relative coordinates, (0.5, 1.0) is the middle of the bottom edge.
        activity.shareImageView.getHierarchy().setActualImageFocusPoint(new PointF(0.5f, 1.0f));
        activity.shareImageView.setWidthByAspect(index, imageInfo);
    }
}
