/*
 * After the preview's final image arrives, sizes it through setWidthByAspect with the screen width
 * minus 80 dp. Unlike ShareImageControllerListener, it changes neither the focus point nor the
 * chooser's recorded dimensions.
 */
package com.dralalio.app.android.ui.page.chooser;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dralalio.app.android.AppContext;
import com.dralalio.common.util.ScreenUtils;

class ShareImageLoadListenerTwo extends BaseControllerListener<ImageInfo> {
    final CYZSShareViewChooser chooser;

    ShareImageLoadListenerTwo(CYZSShareViewChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        super.onFinalImageSet(id, imageInfo, animatable);
        this.chooser.previewImage.setWidthByAspect(AppContext.getScreenWidth() - ScreenUtils.dpToPx(80.0f), imageInfo);
    }
}
