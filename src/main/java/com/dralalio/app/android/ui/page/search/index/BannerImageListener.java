/*
 * Resizes the header banner image once its final image has loaded, so its height follows the
 * image's real aspect ratio at the fragment's content width instead of the banner's declared size.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

class BannerImageListener extends BaseControllerListener<ImageInfo> {
    final HeaderUpdateRunnable updater;

    BannerImageListener(HeaderUpdateRunnable updater) {
        this.updater = updater;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        super.onFinalImageSet(id, imageInfo, animatable);
        updater.fragment.headerImage.setWidthByAspect(updater.fragment.contentWidth, imageInfo);
    }
}
