/*
 * Runs once the banner's final image is set. It sizes the holder's image view to the banner-mode
 * width, then gives anomalyClickLay the same scaled box and passes it the banner's links with
 * those dimensions.
 */
package com.dralalio.app.android.ui.page.night.viewholder;

import android.graphics.drawable.Animatable;
import android.view.ViewGroup;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dralalio.app.android.bean.nightmarket.NightMarketGroup;

import com.dralalio.app.android.bean.nightmarket.NightMarketGroup$GroupBanner;
class BannerImageListener extends BaseControllerListener<ImageInfo> {
    final NightMarketHotImageViewHolder holder;
    final NightMarketGroup$GroupBanner banner;

    BannerImageListener(NightMarketHotImageViewHolder holder, NightMarketGroup$GroupBanner banner) {
        this.holder = holder;
        this.banner = banner;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
        super.onFinalImageSet(id, imageInfo, anim);

        //设置图片
        holder.imageView.setWidthByAspect(holder.mBannerModeWidth, imageInfo);

        //设置链接
        ViewGroup.LayoutParams mLayoutParams = holder.anomalyClickLay.getLayoutParams();
        // Both image sides must be positive. A zero width would divide by zero below, so the click
        // layer is left untouched for a missing or empty image.
        if (mLayoutParams != null && imageInfo != null && imageInfo.getWidth() > 0 && imageInfo.getHeight() > 0) {

            mLayoutParams.width = holder.mBannerModeWidth;
            // The height keeps the image's aspect ratio using integer division. For example, a
            // 600x300 image at width 1080 gives 300*1080/600 = 540.
            mLayoutParams.height = imageInfo.getHeight() * holder.mBannerModeWidth / imageInfo.getWidth();

            holder.anomalyClickLay.setLayoutParams(mLayoutParams);
            holder.anomalyClickLay.setLinks(banner.links, null, mLayoutParams.width, mLayoutParams.height);
        }
    }
}
