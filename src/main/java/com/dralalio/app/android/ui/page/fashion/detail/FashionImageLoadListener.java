/*
 * Resizes a media group's cover image once Fresco has set the final image, so the cover's size
 * follows the loaded image and the adapter's screen width.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

class FashionImageLoadListener extends BaseControllerListener<ImageInfo> {
    final FashionDetailAdapter host;
    final FashionMediaGroupViewHolder holder;

    FashionImageLoadListener(FashionDetailAdapter host, FashionMediaGroupViewHolder holder) {
        this.host = host;
        this.holder = holder;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        // Resizing waits for this callback because the image's dimensions arrive here in
        // imageInfo.
        super.onFinalImageSet(id, imageInfo, animatable);
        // coverImage is the view cached by FashionMediaGroupViewHolder for this row.
        holder.coverImage.setWidthByAspect(host.screenWidth, imageInfo);
    }
}
