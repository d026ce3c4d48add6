/*
 * Forwards imageView's load events to a Handler. An intermediate image sends what 1, the final
 * image sends 2 and a failure sends 3. ViewTStageSmallImageHandler maps these codes to showing and
 * hiding the loading indicator, so the two classes must keep the same numbers.
 */
package com.dralalio.app.android.ui.fragment;

import android.graphics.drawable.Animatable;
import android.os.Handler;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * 显示LoadingAnim
 * Try show loading dialog while loading the image,
 * hide it when image load is complete
 */
class ViewTStageSmallImageListener extends BaseControllerListener {

    final ViewTStageImgFragment fragment;
    final Handler handler;

    ViewTStageSmallImageListener(ViewTStageImgFragment fragment, Handler handler) {
        this.fragment = fragment;
        this.handler = handler;
    }

    @Override
    public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
        // The untyped callback casts imageInfo to ImageInfo and hands off to the typed method.
        onImageFinished(id, (ImageInfo) imageInfo, animatable);
    }

    @Override
    public void onIntermediateImageSet(String id, Object imageInfo) {
        onImageLoaded(id, (ImageInfo) imageInfo);
    }

    public void onImageFinished(String id, ImageInfo imageInfo, Animatable animatable) {
        super.onFinalImageSet(id, imageInfo, animatable);
        // The super call runs before the message is posted, and the handler acts later on its own
        // Looper thread.
        handler.sendEmptyMessage(2);
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        super.onFailure(id, throwable);
        // Code 3 hides the indicator just as a finished load does.
        handler.sendEmptyMessage(3);
    }

    public void onImageLoaded(String id, ImageInfo imageInfo) {
        super.onIntermediateImageSet(id, imageInfo);
        // Only this intermediate callback leads to the indicator being shown.
        handler.sendEmptyMessage(1);

    }
}
