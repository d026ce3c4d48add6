package com.dralalio.app.android.ui.page.shopping.daily;

import android.graphics.drawable.Animatable;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.utils.DensityUtils;

/**
 * Refits the banner to the loaded image's size, using the same screen-minus-20dp width as the
 * bind.
 */
class BannerImageListener extends com.facebook.drawee.b.g_2<com.facebook.imagepipeline.g.f_2> {
    final DailyViewHolder holder;

    BannerImageListener(DailyViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void a(String url, com.facebook.imagepipeline.g.f_2 image, Animatable animation) {
        super.a(url, image, animation);
        holder.bannerImage.setFitImage(AppContext.getScreenWidth() - DensityUtils.dpToPx(20.0F), image);
    }
}
