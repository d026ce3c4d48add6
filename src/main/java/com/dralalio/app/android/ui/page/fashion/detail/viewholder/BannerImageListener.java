/*
 * Fresco controller listener that, once a banner image has loaded, sizes the hotspot layer to the
 * image view and fills it with the banner's links and marks. It copies the image view's current
 * layout width and height, not the decoded size. So the layer gets whatever size the
 * FashionBannerVH holder gave the image before the load finished, and the hotspots are placed
 * against that size.
 */
package com.dralalio.app.android.ui.page.fashion.detail.viewholder;

import android.graphics.drawable.Animatable;
import android.view.ViewGroup;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dralalio.app.android.bean.CYZSMediaGroup;

/**
 * 添加锚点
 */
class BannerImageListener extends BaseControllerListener<ImageInfo> {
    final FashionBannerVH holder;
    final CYZSMediaGroup.Banner banner;

    BannerImageListener(FashionBannerVH holder, CYZSMediaGroup.Banner banner) {
        this.holder = holder;
        this.banner = banner;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        super.onFinalImageSet(id, imageInfo, animatable);

        // 更新锚点容器尺寸
        ViewGroup.LayoutParams imgParams = holder.mGroupImage.getLayoutParams();
        ViewGroup.LayoutParams anomalyParams = holder.mAnomalyLay.getLayoutParams();
        // The resize is skipped when the layer has no layout params yet or the decoded image
        // reports a zero or missing size; in that case no hotspots are added either.
        if (anomalyParams != null && imageInfo != null &&
                imageInfo.getWidth() > 0 && imageInfo.getHeight() > 0) {
            anomalyParams.width = imgParams.width;
            anomalyParams.height = imgParams.height;
            holder.mAnomalyLay.setLayoutParams(anomalyParams);
            // 动态添加锚点
            holder.mAnomalyLay.setHotData(banner.links, banner.markList,
                    anomalyParams.width, anomalyParams.height);
        }
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        super.onFailure(id, throwable);
    }
}
