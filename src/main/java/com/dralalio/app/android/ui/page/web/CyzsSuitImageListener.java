/*
 * Fresco listener for a suit image on the share card. It anchors the crop at the bottom center and
 * sizes the view to the screen width minus 80 dp, as CyzsImageLoadListener does.
 */
package com.dralalio.app.android.ui.page.web;

import android.graphics.PointF;
import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.utils.SuitUtils;
import com.dralalio.common.util.ScreenUtils;

/**
 * 搭配图片加载完成后调整大小并显示标记
 */
class CyzsSuitImageListener extends BaseControllerListener<ImageInfo> {

    final CyzsWebActivity activity;

    final CYZSSuit suit;

    CyzsSuitImageListener(CyzsWebActivity activity, CYZSSuit suit) {
        this.activity = activity;
        this.suit = suit;
    }

    @Override
    public void onFinalImageSet(
            String id,
            final ImageInfo imageInfo,
            Animatable animatable) {

        super.onFinalImageSet(id, imageInfo, animatable);
        activity.shareImageView.getHierarchy().setActualImageFocusPoint(new PointF(0.5f, 1.0f));
        activity.shareImageView.setWidthByAspect(AppContext.getScreenWidth() - ScreenUtils.dpToPx(80F), imageInfo);
        // The suit's marks are drawn on shareCardLayout only after the view is resized, so they
        // scale against the final image size. The trailing false is passed to SuitUtils as is.
        SuitUtils.showScaledSuitMarks(activity,suit,activity.shareCardLayout, false);

    }
}
