/*
 * Runs once a hot-zone ad image has finished loading. It sizes the image view, then gives the
 * overlaid click layer the same width and the image's proportions and hands it the item's hot
 * zones. The statistics callback set on that layer reads statTag and holder back from this
 * listener.
 */
package com.dralalio.app.android.ui.page.icy.home.select.viewholder;

import android.graphics.drawable.Animatable;
import android.view.ViewGroup;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dralalio.app.android.ui.page.icy.home.select.bean.ICYSelectAdvItemModel;

/**
 * 热区图片加载完成的监听类
 */
class ICYSelectHotLinkImageListener extends BaseControllerListener<ImageInfo> {

    final ICYSelectHotLinkViewHolder holder;
    final ICYSelectAdvItemModel model;
    final String statTag;

    ICYSelectHotLinkImageListener(ICYSelectHotLinkViewHolder holder, ICYSelectAdvItemModel model, String statTag) {
        this.holder = holder;
        this.model = model;
        this.statTag = statTag;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
        super.onFinalImageSet(id, imageInfo, anim);
        //设置IV的属性
        holder.imageView.setWidthByAspect(holder.mBannerModeWidth, imageInfo);
        //设置热区块宽度和热区
        ViewGroup.LayoutParams anomalyLayParams = holder.anomalyClickLay
                .getLayoutParams();
        // Without layout params, or without a positive image width and height, the click layer is
        // left as it was. The width check also keeps the division below from dividing by zero.
        if (anomalyLayParams == null || imageInfo == null
                || imageInfo.getWidth() <= 0 || imageInfo.getHeight() <= 0) {
            return;
        }
        anomalyLayParams.width = holder.mBannerModeWidth;
        // E.g. a banner width of 1000 and a 750x300 image give 1000*300/750 = 400; integer
        // division truncates.
        anomalyLayParams.height = anomalyLayParams.width * imageInfo.getHeight() / imageInfo.getWidth();
        holder.anomalyClickLay.setLayoutParams(anomalyLayParams);
        // The zones get the same width and height that were just applied to the layer.
        holder.anomalyClickLay.setHotData(model.hotZone, null,
                anomalyLayParams.width, anomalyLayParams.height);
        holder.anomalyClickLay
                .setCallback(new ICYSelectHotLinkStatListener(this));
    }

}
