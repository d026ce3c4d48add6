/*
 * Reacts when the header image of a user detail screen finishes loading, sizing and showing the
 * activity's headerImage or hiding it.
 */
package com.dralalio.app.android.ui.page.fashion.official.userdetail;

import android.graphics.drawable.Animatable;
import android.view.View;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dralalio.app.android.AppContext;

// 频道头图加载后
class HeaderImageListener extends BaseControllerListener<ImageInfo> {
    final UserDetailActivity activity;

    HeaderImageListener(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        super.onFinalImageSet(id, imageInfo, animatable);
        if (imageInfo != null) {
            activity.headerImage.setVisibility(View.VISIBLE);
            // The header is shown at full screen width, with its height taken from the loaded
            // image's aspect.
            activity.headerImage.setWidthByAspect(AppContext.getScreenWidth(), imageInfo);
        } else {
            // Without image info the header stays hidden and takes no layout space.
            activity.headerImage.setVisibility(View.GONE);
        }
    }

}
