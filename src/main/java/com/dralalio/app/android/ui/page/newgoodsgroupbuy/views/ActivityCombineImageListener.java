package com.dralalio.app.android.ui.page.newgoodsgroupbuy.views;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.b.h_2;
import com.facebook.imagepipeline.g.f_2;
import com.dralalio.app.android.AppContext;

/**
 * On image load, resizes the combine view's banner using the full screen width and the loaded
 * image info.
 */
class ActivityCombineImageListener extends h_2<f_2> {
    final NGGBActivityCombineView activityCombineView;

    ActivityCombineImageListener(NGGBActivityCombineView activityCombineView) {
        this.activityCombineView = activityCombineView;
    }

    @Override
    public void a(String id, f_2 imageInfo, Animatable imageAnimatable) {
        // The superclass handler runs before the banner is resized.
        super.a(id, imageInfo, imageAnimatable);
        this.activityCombineView.bannerView.adjustSize(AppContext.getScreenWidth(), imageInfo);
    }
}
