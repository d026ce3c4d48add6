/*
 * Resizes a daily-list banner once its final image is set. It passes the screen width less 20dp,
 * together with the loaded image info, to setWidthByAspect.
 */
package com.dralalio.app.android.ui.page.shopping.daily;

import android.graphics.drawable.Animatable;

import com.dralalio.app.android.AppContext;
import com.dralalio.common.util.ScreenUtils;

class BannerImageListener extends com.facebook.drawee.controller.BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo> {
    final DailyViewHolder holder;

    BannerImageListener(DailyViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFinalImageSet(String url, com.facebook.imagepipeline.image.ImageInfo image, Animatable animation) {
        super.onFinalImageSet(url, image, animation);
        holder.bannerImage.setWidthByAspect(AppContext.getScreenWidth() - ScreenUtils.dpToPx(20.0F), image);
    }
}
