/*
 * Once Fresco delivers the final image, resizes the chuanyiTag view in NGGBItemView so that its
 * height follows the image's aspect ratio.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy.views;

import android.graphics.drawable.Animatable;
import android.view.ViewGroup;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * NGGBItemView图片加载完成后按宽高比调整高度
 */
class ItemImageListener extends BaseControllerListener<ImageInfo> {

    final NGGBItemView itemView;

    ItemImageListener(NGGBItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onFinalImageSet(String s, ImageInfo imageInfo, Animatable animatable) {
        super.onFinalImageSet(s, imageInfo, animatable);

        ViewGroup.LayoutParams params = itemView.chuanyiTag.getLayoutParams();
        // These checks cover a view with no layout params and a missing or zero-sized image, which
        // would otherwise cause a null dereference or a division by zero.
        if (params != null && imageInfo != null && imageInfo.getWidth() > 0 && imageInfo.getHeight() > 0) {
            // The width is kept and only the height changes. For a width of 300 and a 600×400
            // image, the height is 300*400/600 = 200. Integer division drops any remainder.
            params.height = (params.width * imageInfo.getHeight()) / imageInfo.getWidth();
            itemView.chuanyiTag.setLayoutParams(params);
        }
    }
}
