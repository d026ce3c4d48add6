/*
 * Waits for Fresco to set a suit's final image, then draws the suit's scaled marks into the row's
 * image container. The listener is made per bind with that bind's suit and views. If loading
 * fails, only the superclass is called and no marks are drawn.
 */
package com.dralalio.app.android.ui.adapter;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.utils.SuitUtils;

/**
 * suit的 ImageListener
 */
class SuitImageListener extends BaseControllerListener<ImageInfo> {
    final SuitAdapter adapter;
    final CYZSSuit suit;
    final SuitItemViews holder;

    SuitImageListener(SuitAdapter adapter, CYZSSuit suit, SuitItemViews holder) {
        this.adapter = adapter;
        this.suit = suit;
        this.holder = holder;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        super.onFinalImageSet(id, imageInfo, animatable);
        // This runs only after the final image is set, so the marks are drawn over the loaded
        // image.
        SuitUtils.showScaledSuitMarks(adapter.context, suit, holder.imageContainer, true);
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        super.onFailure(id, throwable);
    }
}
