/*
 * When a Fresco image load on a CYZSDraweeView fails, shows a local drawable in its place; other
 * load events keep the base listener's behaviour.
 */
package com.dralalio.app.android.ui.page.order.pay;

import android.widget.ImageView;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dralalio.app.android.widget.CYZSDraweeView;

class FallbackImageListener extends BaseControllerListener<ImageInfo> {

    final MyPaySetActivity activity;

    final CYZSDraweeView imageView;

    final int fallbackResId;

    FallbackImageListener(MyPaySetActivity activity, CYZSDraweeView imageView, int fallbackResId) {
        this.activity = activity;
        this.imageView = imageView;
        this.fallbackResId = fallbackResId;
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        super.onFailure(id, throwable);
        // CENTER_INSIDE centres the fallback and scales it down to fit, without cropping or
        // enlarging it.
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setImageResource(fallbackResId);
    }

}
