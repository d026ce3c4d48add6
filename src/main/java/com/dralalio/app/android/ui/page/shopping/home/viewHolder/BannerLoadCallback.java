/*
 * Fresco listener that, when the final image of a GoodsDailyVH banner has been set, resizes that
 * holder's banner from the loaded ImageInfo.
 */
package com.dralalio.app.android.ui.page.shopping.home.viewHolder;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dralalio.app.android.AppContext;
import com.dralalio.common.util.ScreenUtils;

class BannerLoadCallback extends BaseControllerListener<ImageInfo> {
    final GoodsDailyVH holder;

    BannerLoadCallback(GoodsDailyVH holder) {
        this.holder = holder;
    }

    @Override
    public void onFinalImageSet(String id,
                                ImageInfo imageInfo,
                                Animatable animatable) {
        super.onFinalImageSet(id, imageInfo, animatable);
        // Uses the same target width as bindTo, the screen width minus 20 dp in pixels, but takes
        // the proportions from the loaded image's info instead of the model's width and height.
        holder.mBanner.setWidthByAspect(AppContext.getScreenWidth() - ScreenUtils.dpToPx(20.0F), imageInfo);
    }
}
