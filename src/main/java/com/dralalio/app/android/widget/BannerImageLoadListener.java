/*
 * Fresco controller listener for one banner image. It carries the banner view, the click-hotspot
 * layout, the drawee and the image bean. Once the final image is set, the base handling runs
 * first. The sizing and hotspot work then goes to an ImageLayoutRunnable, which is posted on the
 * click layout and reads these same fields.
 */
package com.dralalio.app.android.widget;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dralalio.app.android.bean.CYZSImage;

class BannerImageLoadListener extends BaseControllerListener<ImageInfo> {

    final BannerModuleView bannerView;

    final AnomalyClickLay clickLayout;

    final CYZSDraweeView draweeView;

    final CYZSImage image;

    BannerImageLoadListener(BannerModuleView bannerModuleView, AnomalyClickLay anomalyClickLay,
                            CYZSDraweeView draweeView, CYZSImage image) {
        bannerView = bannerModuleView;
        clickLayout = anomalyClickLay;
        this.draweeView = draweeView;
        this.image = image;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        super.onFinalImageSet(id, imageInfo, animatable);
        //放到view post中，保证控件确认后需要的宽高已经正确
        clickLayout.post(new ImageLayoutRunnable(this, imageInfo));
    }

}
