/*
 * Fresco listener for the share card image. Once the final image is set, it anchors the crop and
 * sizes the view to the screen width minus 80 dp, keeping the image's aspect ratio.
 */
package com.dralalio.app.android.ui.page.web;

import android.graphics.PointF;
import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dralalio.app.android.AppContext;
import com.dralalio.common.util.ScreenUtils;

/**
 * 图片加载完成后设置焦点并按屏幕宽度调整大小
 */
class CyzsImageLoadListener extends BaseControllerListener<ImageInfo> {

    final CyzsWebActivity activity;

    CyzsImageLoadListener(CyzsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinalImageSet(
            String id,
            final ImageInfo imageInfo,
            Animatable animatable) {
        super.onFinalImageSet(id, imageInfo, animatable);
        // Focus point (0.5, 1.0) centers the image horizontally and keeps its bottom edge in view
        // when it is cropped.
        activity.shareImageView.getHierarchy().setActualImageFocusPoint(new PointF(0.5f, 1.0f));
        // For example, a 1080 px wide screen where 80 dp is 240 px gives an 840 px width.
        activity.shareImageView.setWidthByAspect(AppContext.getScreenWidth() - ScreenUtils.dpToPx(80F), imageInfo);
    }
}
