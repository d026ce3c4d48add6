/*
 * Fresco controller listener that, once the final banner image is set, resizes the holder's banner
 * view from the image's real dimensions to a width of the screen width less 20dp.
 */
package com.dralalio.app.android.ui.page.shopping.daily;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dralalio.app.android.AppContext;
import com.dralalio.common.util.ScreenUtils;

class DailyImageListener extends BaseControllerListener<ImageInfo> {
    final DailyViewHolder holder;

    DailyImageListener(DailyViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
        super.onFinalImageSet(id, imageInfo, anim);
        holder.bannerImage.setWidthByAspect(AppContext.getScreenWidth() - ScreenUtils.dpToPx(20.0F), imageInfo);
    }
}
