/*
 * Runs once the image library has set the final image for a newer-style post image, then lays that
 * image's marks over it. The display width is the screen width less 32dp, and the height keeps the
 * picture's aspect ratio so the marks land in proportion.
 */
package com.dralalio.app.android.ui.page.forum.detail.vh;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.utils.SuitUtils;
import com.dralalio.common.util.ScreenUtils;

class ImageLoadListener extends BaseControllerListener<ImageInfo> {
    final PostNewImageVH holder;
    final CYZSImage image;

    ImageLoadListener(PostNewImageVH holder, CYZSImage image) {
        this.holder = holder;
        this.image = image;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        super.onFinalImageSet(id, imageInfo, animatable);

        int imageWidth = AppContext.getScreenWidth() - ScreenUtils.dpToPx(32.0F);
        int imageHeight = 0;

        // Declared dimensions on the image win over the decoded ones; if neither gives a positive
        // width, the height stays 0.
        if (image.width > 0) {
            // Integer math truncates: if 32dp is 96px on a 1080px screen, the width is 984, and a
            // 600x400 image gives 400*984/600 = 656.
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
