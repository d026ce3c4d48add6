/*
 * Follows the loading of a Fresco image request. A submit shows the loading indicator; the final
 * image schedules the banner reveal, and a failure restores and shows the page instead. Both
 * outcomes hide the loading indicator.
 */
package com.dralalio.app.android.ui.page.topic.detail;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

public final class TopicDetailImageListener extends BaseControllerListener<ImageInfo> {
    final TopicDetailActivity activity;

    @Override
    public void onSubmit(String id, Object callerContext) {
        super.onSubmit(id, callerContext);
        this.activity.showLoading();
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        super.onFinalImageSet(id, imageInfo, animatable);
        // Runs only for the final image, not for intermediate ones.
        TopicDetailActivity.scheduleBannerRevealOf(this.activity);
        this.activity.hideLoading();
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        super.onFailure(id, throwable);
        TopicDetailActivity.restoreAndShowOf(this.activity);
        this.activity.hideLoading();
    }

    TopicDetailImageListener(TopicDetailActivity activity) {
        this.activity = activity;
    }
}
