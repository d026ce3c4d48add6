/*
 * Fits a banner's hotspot overlay to its image once the image pipeline reports the final image. In
 * onFinalImageSet it copies fitImage's layout width and height onto clickLayout. It then passes
 * the banner's links and markList, with those dimensions, to setHotData, so the hotspots are
 * placed against the same size as the image view.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.graphics.drawable.Animatable;
import android.view.ViewGroup;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dralalio.app.android.bean.CYZSMediaGroup;

class BannerImageListener extends BaseControllerListener<ImageInfo> {
    final FashionDetailAdapter4 owner;
    final FashionMediaHeaderViewHolder holder;
    final CYZSMediaGroup.Banner banner;

    BannerImageListener(FashionDetailAdapter4 owner, FashionMediaHeaderViewHolder holder, CYZSMediaGroup.Banner banner) {
        this.owner = owner;
        this.holder = holder;
        this.banner = banner;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
        super.onFinalImageSet(id, imageInfo, anim);
        ViewGroup.LayoutParams params = holder.fitImage.getLayoutParams();
        ViewGroup.LayoutParams params2 = holder.clickLayout.getLayoutParams();

        // Skips when clickLayout has no layout params yet or the loaded image reports a zero width
        // or height. The image's own size only gates this step, because the sizes copied come from
        // fitImage's params, which must already exist here.
        if (null != params2 && null != imageInfo && imageInfo.getWidth() > 0 && imageInfo.getHeight() > 0) {
            params2.width = params.width;
            params2.height = params.height;
            holder.clickLayout.setLayoutParams(params2);
            holder.clickLayout.setHotData(banner.links, banner.markList, params2.width, params2.height);
        }
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        // A failed load only runs the base handling, so the overlay keeps whatever size and
        // hotspots it had before.
        super.onFailure(id, throwable);
    }
}
