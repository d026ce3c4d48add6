/*
 * Resizes the header's background view once an image reloaded after a URL change is set. It
 * reaches the header through the loader and then its listener.
 */
package com.dralalio.app.android.widget.ptr.header;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dralalio.app.android.AppContext;

class HeaderBgLoadListener extends BaseControllerListener<ImageInfo> {
    final HeaderBgUrlLoader loader;

    HeaderBgLoadListener(HeaderBgUrlLoader loader){
        this.loader = loader;
    }

    @Override
    public void onFinalImageSet(String url, ImageInfo imageInfo, Animatable animatable) {
        super.onFinalImageSet(url, imageInfo, animatable);
        // The loader holds only its listener, so the header is found through that chain.
        loader.listener.header.bgImageView.setWidthByAspect(AppContext.getScreenWidth(), imageInfo);
    }
}
