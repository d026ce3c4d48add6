/*
 * Runs after Fresco delivers the final image for a hot-link item. It resizes the image view to the
 * holder's banner width, then gives the hot-zone overlay that width and the image's aspect ratio.
 * Finally it installs the item's hot zones in that box and sends zone taps to
 * HotLinkClickCallback.
 */
package com.dralalio.app.android.ui.page.icy.home.select.viewholder;

import android.graphics.drawable.Animatable;
import android.view.ViewGroup;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dralalio.app.android.ui.page.icy.home.select.bean.ICYSelectAdvItemModel;

class HotLinkImageListener extends BaseControllerListener<ImageInfo> {
    final ICYSelectHotLinkViewHolder holder;
    final ICYSelectAdvItemModel model;
    final String pageName;

    HotLinkImageListener(ICYSelectHotLinkViewHolder holder, ICYSelectAdvItemModel model, String pageName) {
        this.holder = holder;
        this.model = model;
        this.pageName = pageName;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        super.onFinalImageSet(id, imageInfo, animatable);
        holder.imageView.setWidthByAspect(holder.mBannerModeWidth, imageInfo);
        // get clickable area height if contain HotZone
        ViewGroup.LayoutParams params = holder.anomalyClickLay.getLayoutParams();
        // Returns before the division when the layout params or image info is missing or either
        // image side is zero. In that case the overlay keeps its old size and gets no hot zones.
        if (params == null || imageInfo == null || imageInfo.getWidth() <= 0 || imageInfo.getHeight() <= 0)
            return;
        params.width = holder.mBannerModeWidth;
        // Example: a banner width of 1000 and a 750x1500 image give 1000*1500/750 = 2000; any
        // remainder is truncated by integer division.
        params.height = (holder.mBannerModeWidth * imageInfo.getHeight()) / imageInfo.getWidth();
        holder.anomalyClickLay.setLayoutParams(params);
        holder.anomalyClickLay.setHotZones(model.hotZone, null, params.width, params.height);
        holder.anomalyClickLay.setOnZoneClickListener(new HotLinkClickCallback(this));
    }
}
