/*
 * Fresco controller listener that, once the final cover image is set, picks the issue detail
 * cover's focus point by comparing the image's height-to-width ratio with the threshold given at
 * construction.
 */
package com.dralalio.app.android.ui.page.stylist;

import android.graphics.PointF;
import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.imagepipeline.image.ImageInfo;

class IssueDetailImageLoadListener extends BaseControllerListener<ImageInfo> {
    final StyListIssueDetailActivity activity;
    final double ratio;

    IssueDetailImageLoadListener(StyListIssueDetailActivity activity, double ratio) {
        this.activity = activity;
        this.ratio = ratio;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        super.onFinalImageSet(id, imageInfo, animatable);
        // Example with a ratio of 1.5: an 800x1600 image gives 2.0, so the focus moves to the top
        // centre; a 1600x800 image gives 0.5 and stays centred.
        if (imageInfo.getHeight() * 1.0 / imageInfo.getWidth() >= this.ratio) {
            this.activity.coverImage.getHierarchy().setActualImageFocusPoint(new PointF(0.5f, 0.0f));
        } else {
            this.activity.coverImage.getHierarchy().setActualImageFocusPoint(new PointF(0.5f, 0.5f));
        }
    }
}
