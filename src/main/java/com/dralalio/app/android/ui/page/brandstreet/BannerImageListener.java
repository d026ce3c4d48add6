/*
 * Resizes an activity banner once its image has finished loading: after the base listener handles
 * the final image, it passes the screen width and the loaded image info to the banner view's
 * setWidthByAspect.
 */
package com.dralalio.app.android.ui.page.brandstreet;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dralalio.app.android.AppContext;

class BannerImageListener extends BaseControllerListener<ImageInfo> {

    final BrandStreetActivityBannerView banner;

    BannerImageListener(BrandStreetActivityBannerView banner) {
        this.banner = banner;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        super.onFinalImageSet(id, imageInfo, animatable);
        banner.bannerView.setWidthByAspect(AppContext.getScreenWidth(), imageInfo);
    }

}
