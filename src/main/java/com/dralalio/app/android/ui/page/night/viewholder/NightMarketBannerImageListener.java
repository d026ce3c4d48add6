/*
 * Sizes a banner's views once its image has loaded. The image view takes the holder's banner-mode
 * width and the loaded image's aspect. The overlay layout that handles hot-spot clicks gets the
 * same box and the banner's link areas, so the click regions line up with the picture.
 */
package com.dralalio.app.android.ui.page.night.viewholder;

import android.graphics.drawable.Animatable;
import android.view.ViewGroup;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dralalio.app.android.bean.nightmarket.NightMarketGroup;

import com.dralalio.app.android.bean.nightmarket.NightMarketGroup$GroupBanner;
/**
 * Listener for loading images.
 */
class NightMarketBannerImageListener extends BaseControllerListener<ImageInfo> {
    final NightMarketHotImageViewHolder holder;
    final NightMarketGroup$GroupBanner banner;

    NightMarketBannerImageListener(NightMarketHotImageViewHolder holder, NightMarketGroup$GroupBanner banner) {
        this.holder = holder;
        this.banner = banner;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        super.onFinalImageSet(id, imageInfo, animatable);
        holder.imageView.setWidthByAspect(holder.mBannerModeWidth, imageInfo);
        ViewGroup.LayoutParams params = holder.anomalyClickLay.getLayoutParams();
        // The zero checks keep the division below from failing, and a null imageInfo skips the
        // overlay entirely.
        if (params != null && imageInfo != null && imageInfo.getWidth() > 0 && imageInfo.getHeight() > 0) {
            params.width = holder.mBannerModeWidth;
            // Keeps the image aspect in integer math, multiplying before dividing: with a mode
            // width of 1080 and a 750 by 300 image, 1080 * 300 / 750 gives 432.
            params.height = holder.mBannerModeWidth * imageInfo.getHeight() / imageInfo.getWidth();
            holder.anomalyClickLay.setLayoutParams(params);
            // The overlay receives the same width and height just set, so link areas are placed
            // against the displayed size.
            holder.anomalyClickLay.setHotData(banner.links, null, params.width, params.height);
        }

    }
}
