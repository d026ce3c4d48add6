/*
 * Forwards swapImageView's load events to a Handler as what codes: 1 for an intermediate image, 2
 * for the final image and 3 for a failure. ViewTStageLargeImageHandler turns these codes into
 * switches between the two image views, so both sides must use the same numbers.
 */
package com.dralalio.app.android.ui.fragment;

import android.graphics.drawable.Animatable;
import android.os.Handler;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * 大图加载监听，将加载状态交给Handler以切换显示的图片
 */
class ViewTStageLargeImageListener extends BaseControllerListener {

    final ViewTStageImgFragment fragment;
    final Handler handler;

    ViewTStageLargeImageListener(ViewTStageImgFragment fragment, Handler handler) {
        super();
        this.fragment = fragment;
        this.handler = handler;
    }

    @Override
    public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
        // The untyped callback casts imageInfo to ImageInfo and delegates to the typed method.
        onImageFinished(id, (ImageInfo) imageInfo, animatable);
    }

    @Override
    public void onIntermediateImageSet(String id, Object imageInfo) {
        onImageLoaded(id, (ImageInfo) imageInfo);
    }

    public void onImageFinished(String id, ImageInfo imageInfo, Animatable animatable) {
        super.onFinalImageSet(id, imageInfo, animatable);
        // Posting the message lets the visibility change run on the handler's Looper thread
        // instead of inside the callback.
        handler.sendEmptyMessage(2);
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        super.onFailure(id, throwable);
        // A failure leaves imageView visible through code 3.
        handler.sendEmptyMessage(3);
    }

    public void onImageLoaded(String id, ImageInfo imageInfo) {
        super.onIntermediateImageSet(id, imageInfo);
        handler.sendEmptyMessage(1);

    }
}
