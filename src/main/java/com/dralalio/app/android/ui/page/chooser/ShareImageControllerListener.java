/*
 * Image load listener for the share preview. Once the final image arrives, it sizes the preview to
 * the screen width less 80 dp using the image info and anchors cropping at the top center. It then
 * stores the image's pixel width and height on the chooser.
 */
package com.dralalio.app.android.ui.page.chooser;

import android.graphics.PointF;
import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dralalio.app.android.AppContext;
import com.dralalio.common.util.ScreenUtils;

//搭配分享图片加载监听器
class ShareImageControllerListener extends BaseControllerListener<ImageInfo> {
    final CYZSShareViewChooser chooser;

    ShareImageControllerListener(CYZSShareViewChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        super.onFinalImageSet(id, imageInfo, animatable);
        this.chooser.previewImage.setWidthByAspect(AppContext.getScreenWidth() - ScreenUtils.dpToPx(80.0f), imageInfo);
        // Focus point (0.5, 0) keeps the top center in view when the image is cropped.
        this.chooser.previewImage.getHierarchy().setActualImageFocusPoint(new PointF(0.5f, 0.0f));
        if (imageInfo != null) {
            // SuitSizeLayoutListener prefers these stored sizes over the intent extras when both
            // are non-zero.
            this.chooser.width = imageInfo.getWidth();
            this.chooser.height = imageInfo.getHeight();
        }
    }
}
