/*
 * Fresco controller listener for a channel activity's banner: once the final image is set, it
 * passes the screen width and the loaded image's info to the activity's bannerImage.fitImage so
 * the banner view is sized to the image.
 */
package com.dralalio.app.android.ui.page.forum.channel;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dralalio.app.android.AppContext;

class BannerLoadListener extends BaseControllerListener<ImageInfo> {

    final ForumChannelActivity activity;

    BannerLoadListener(ForumChannelActivity channelActivity) {
        activity = channelActivity;
    }

    @Override
    public void onFinalImageSet(String s, ImageInfo imageInfo, Animatable animatable) {
        super.onFinalImageSet(s, imageInfo, animatable);
        // A null ImageInfo leaves the banner view as it is, so fitImage only runs with real image
        // data.
        if (imageInfo != null) {
            activity.bannerImage.fitImage(AppContext.getScreenWidth(), imageInfo);
        }
    }

}
