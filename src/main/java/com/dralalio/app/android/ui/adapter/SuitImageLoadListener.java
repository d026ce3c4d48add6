/*
 * Fresco controller listener for one SuitCardAdapter card image, bound to that card's suit and
 * holder. When the final image is set, it runs the base handling first and then hands the
 * adapter's context, the suit and the holder's imageContainer to SuitUtils.showScaledSuitMarks. A
 * failure runs only the base handling.
 */
package com.dralalio.app.android.ui.adapter;

import android.graphics.drawable.Animatable;

import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.utils.SuitUtils;

class SuitImageLoadListener extends com.facebook.drawee.controller.BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo> {
    final SuitCardAdapter adapter;
    final SuitViewHolder holder;
    final CYZSSuit suit;

    SuitImageLoadListener(SuitCardAdapter adapter, CYZSSuit suit, SuitViewHolder suitViewHolder) {
        this.adapter = adapter;
        this.suit = suit;
        this.holder = suitViewHolder;
    }

    @Override
    public void onFinalImageSet(String id, com.facebook.imagepipeline.image.ImageInfo imageInfo, Animatable animatable) {
        super.onFinalImageSet(id, imageInfo, animatable);
        // lay the suit's marks over the image once it has loaded
        SuitUtils.showScaledSuitMarks(this.adapter.context, this.suit, this.holder.imageContainer, true);
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        super.onFailure(id, throwable);
    }
}
