/*
 * After an item image loads, resizes the item's icon so that its height keeps the image's aspect
 * ratio at the icon's current width.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy.views;

import android.graphics.drawable.Animatable;
import android.view.ViewGroup;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

class ItemImageSizeListener extends BaseControllerListener<ImageInfo> {
    final NGGBItemView itemView;

    ItemImageSizeListener(NGGBItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable imageAnimatable) {
        super.onFinalImageSet(id, imageInfo, imageAnimatable);
        // The guard skips the resize when there are no layout params or no image info, or when
        // either image side is zero, which also keeps the division below from dividing by zero.
        ViewGroup.LayoutParams layoutParams = this.itemView.iconImage.getLayoutParams();
        // keep the loaded image's aspect ratio at the current width
        if (layoutParams != null && imageInfo != null && imageInfo.getWidth() > 0 && imageInfo.getHeight() > 0) {
            // Multiplication comes before the integer division, e.g. width 300 with a 600x800
            // image gives 300 * 800 / 600 = 400.
            layoutParams.height = layoutParams.width * imageInfo.getHeight() / imageInfo.getWidth();
            this.itemView.iconImage.setLayoutParams(layoutParams);
        }

    }
}
