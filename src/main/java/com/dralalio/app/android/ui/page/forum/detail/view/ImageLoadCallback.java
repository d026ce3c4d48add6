/*
 * Once the picture is decoded, works out the displayed size of the image area and draws the
 * image's marks over it with SuitUtils. The width is always the owner's imageWidth. The height
 * keeps the aspect ratio, taken from the image's own size when that is known and from the decoded
 * size otherwise.
 */
package com.dralalio.app.android.ui.page.forum.detail.view;

import android.graphics.drawable.Animatable;
import android.widget.RelativeLayout;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.utils.SuitUtils;

class ImageLoadCallback extends BaseControllerListener<ImageInfo> {
    private final PostMajorContentView owner;
    private final CYZSImage image;
    private final RelativeLayout imageLayout;

    ImageLoadCallback(PostMajorContentView owner, CYZSImage image, RelativeLayout imageLayout) {
        this.owner = owner;
        this.image = image;
        this.imageLayout = imageLayout;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        super.onFinalImageSet(id, imageInfo, animatable);
        int imageSize[] = new int[2];
        imageSize[0] = owner.imageWidth;

        if (image.width > 0) {
            // This is integer maths and truncates: a width of 984 and an 800x600 image give 984 *
            // 600 / 800 = 738.
            imageSize[1] = imageSize[0] * image.height / image.width;
        } else if (imageInfo != null && imageInfo.getWidth() > 0) {
            imageSize[1] = imageSize[0] * imageInfo.getHeight() / imageInfo.getWidth();
        } else {
            // With no usable width from either source, the height is 0, and the marks are still
            // passed on with that size.
            imageSize[1] = 0;
        }

        SuitUtils.showMarkList(owner.context, imageSize[0], imageSize[1], image.marks, imageLayout, true);
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        super.onFailure(id, throwable);
    }
}
