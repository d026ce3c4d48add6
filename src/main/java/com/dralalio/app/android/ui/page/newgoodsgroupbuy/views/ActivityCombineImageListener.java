/*
 * Once the banner image of an NGGBActivityCombineView has finished loading, resizes the view's
 * bannerView from the screen width and the loaded image's info.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy.views;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dralalio.app.android.AppContext;

class ActivityCombineImageListener extends BaseControllerListener<ImageInfo> {
    final NGGBActivityCombineView activityCombineView;

    ActivityCombineImageListener(NGGBActivityCombineView activityCombineView) {
        this.activityCombineView = activityCombineView;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable imageAnimatable) {
        // The base listener runs first, so its handling of the final image is kept.
        super.onFinalImageSet(id, imageInfo, imageAnimatable);
        // The screen width is the width target, and the decoded image's info is passed along for
        // the aspect.
        this.activityCombineView.bannerView.setWidthByAspect(AppContext.getScreenWidth(), imageInfo);
    }
}
