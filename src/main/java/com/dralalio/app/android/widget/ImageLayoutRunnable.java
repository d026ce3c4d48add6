/*
 * Runs after a banner image loads. It sizes the click layout to match the layout params of the
 * drawee and then sets the image's link hotspots on it, using the layout's measured width and
 * height.
 */
package com.dralalio.app.android.widget;

import android.view.ViewGroup;

import com.facebook.imagepipeline.image.ImageInfo;

/**
 *
 * 负责调整图片的宽高适配，并配置点击热区
 *
 */
class ImageLayoutRunnable implements Runnable {

    final BannerImageLoadListener parent;

    final ImageInfo imageInfo;

    ImageLayoutRunnable(BannerImageLoadListener listener, ImageInfo info) {
        parent = listener;
        imageInfo = info;
    }

    @Override
    public void run() {
        //取图片的布局参数
        ViewGroup.LayoutParams imgLP =  parent.draweeView.getLayoutParams();
        ViewGroup.LayoutParams anomalyLP =  parent.clickLayout.getLayoutParams();
        // It returns early, leaving the layout untouched, when the click layout has no params, or
        // when the image info is missing or has a width or height of zero or less.
        if(anomalyLP == null || imageInfo == null
                || imageInfo.getWidth() <= 0 || imageInfo.getHeight() <= 0) {
            return;
        }

        //设置layout的宽高参数
        anomalyLP.width = imgLP.width;
        anomalyLP.height = imgLP.height;
        parent.clickLayout.setLayoutParams(anomalyLP);
        //设置图片的点击域
        parent.clickLayout.setHotData(parent.image.links, null,
                parent.clickLayout.getMeasuredWidth(), parent.clickLayout.getMeasuredHeight());
    }
}
