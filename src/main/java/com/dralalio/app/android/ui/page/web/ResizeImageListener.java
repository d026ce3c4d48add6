/*
 * Once Fresco sets the final image, anchors shareImageView's crop focus at the bottom centre. It
 * then sizes the view from the image info against the screen width minus 80dp.
 */
package com.dralalio.app.android.ui.page.web;

import android.graphics.PointF;
import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dralalio.app.android.AppContext;
import com.dralalio.common.util.ScreenUtils;

class ResizeImageListener extends BaseControllerListener<ImageInfo> {
    final CyzsWebActivity activity;

    ResizeImageListener(CyzsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        super.onFinalImageSet(id, imageInfo, animatable);
        // PointF(0.5, 1.0) is the horizontal centre and bottom edge, so any cropping keeps the
        // bottom of the image.
        this.activity.shareImageView.getHierarchy().setActualImageFocusPoint(new PointF(0.5f, 1.0f));
        // For example, a 1080 px screen at density 3 gives 1080 minus 240, which is 840 px.
        this.activity.shareImageView.setWidthByAspect(AppContext.getScreenWidth() - ScreenUtils.dpToPx(80.0f), imageInfo);
    }
}
