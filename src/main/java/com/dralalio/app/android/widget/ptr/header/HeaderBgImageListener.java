/*
 * Resizes the header's background view to the screen width, using the image's own proportions,
 * once the image loaded at bind time is set.
 */
package com.dralalio.app.android.widget.ptr.header;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dralalio.app.android.AppContext;

/**
 * 头部背景图片加载监听类
 */
class HeaderBgImageListener extends BaseControllerListener<ImageInfo> {

    final CYZSPtrClassicDefaultHeader header;

    HeaderBgImageListener(CYZSPtrClassicDefaultHeader header){
        this.header = header;
    }

    @Override
    public void onFinalImageSet(String url, ImageInfo imageInfo, Animatable animatable) {
        super.onFinalImageSet(url, imageInfo, animatable);
        // Runs after the final image is set, so imageInfo carries the decoded size used for the
        // proportions.
        header.bgImageView.setWidthByAspect(AppContext.getScreenWidth(), imageInfo);
    }
}
