/*
 * Resizes the combine view's banner to the screen width once Fresco reports the final image.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy.views;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dralalio.app.android.AppContext;

/**
 * 图片加载完成后按屏幕宽度调整banner
 */
class CombineImageListener extends BaseControllerListener<ImageInfo> {

    final NGGBActivityCombineView combineView;

    CombineImageListener(NGGBActivityCombineView combineView) {
        this.combineView = combineView;
    }

    @Override
    public void onFinalImageSet(String s, ImageInfo imageInfo, Animatable animatable) {
        super.onFinalImageSet(s, imageInfo, animatable);
        // This runs only after the final image arrives, because the banner needs the image's own
        // size to work out its dimensions.
        combineView.bannerView.adjustSize(AppContext.getScreenWidth(), imageInfo);
    }
}
