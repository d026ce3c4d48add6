/*
 * Fresco controller listener tied to a render task: once the final banner image arrives, it
 * resizes the fragment's banner view from the loaded image's info and the fragment's banner width.
 */
package com.dralalio.app.android.ui.page.search.suit;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

class SuitBannerImageListener extends BaseControllerListener<ImageInfo>
{
    final SuitResultsRenderTask renderTask;

    SuitBannerImageListener(final SuitResultsRenderTask renderTask) {
        this.renderTask = renderTask;
    }

    @Override
    public void onFinalImageSet(final String id, final ImageInfo imageInfo, final Animatable animatable) {
        // The base call keeps the default listener behaviour before the resize.
        super.onFinalImageSet(id, imageInfo, animatable);
        this.renderTask.fragment.bannerImage.setWidthByAspect(this.renderTask.fragment.bannerWidth, imageInfo);
    }
}
