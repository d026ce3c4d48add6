/*
 * Once the final image is set for an older-style post image, computes its displayed height from
 * the holder's image width. It then draws the image's marks over it in proportion.
 */
package com.dralalio.app.android.ui.page.forum.detail.vh;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.utils.SuitUtils;

class OldImageLoadListener extends BaseControllerListener<ImageInfo> {
    final PostOldImageVH holder;
    final CYZSImage image;

    OldImageLoadListener(PostOldImageVH holder, CYZSImage image) {
        this.holder = holder;
        this.image = image;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        super.onFinalImageSet(id, imageInfo, animatable);

        int imageHeight = 0;
        // The holder's width is read when the image arrives, so it reflects the holder's value at
        // that moment.
        int imageWidth = holder.imageWidth;

        // Declared dimensions are preferred over decoded ones, and with no positive width from
        // either, the height stays 0. For example, width 900 and a 300x600 image give 600*900/300
        // = 1800.
        if (image.width > 0) {
            imageHeight = image.height * imageWidth / image.width;
        } else if(imageInfo != null && imageInfo.getWidth() > 0) {
            imageHeight = imageInfo.getHeight() * imageWidth / imageInfo.getWidth();
        }

        SuitUtils.showMarkList(holder.mContext, imageWidth, imageHeight, image.marks, holder.marksLayout, true);
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        super.onFailure(id, throwable);
    }
}
