package com.dralalio.app.android.ui.page.order.pay;

import android.widget.ImageView;

import com.facebook.drawee.b.h_2;
import com.facebook.imagepipeline.g.f_2;
import com.dralalio.app.android.widget.CYZSDraweeView;

/**
 * Replaces a failed image load with a local resource.
 */
class FallbackImageListener extends h_2<f_2> {

    final MyPaySetActivity activity;

    final CYZSDraweeView imageView;

    final int fallbackResId;

    FallbackImageListener(MyPaySetActivity activity, CYZSDraweeView imageView, int fallbackResId) {
        this.activity = activity;
        this.imageView = imageView;
        this.fallbackResId = fallbackResId;
    }

    @Override
    public void b(String id, Throwable throwable) {
        super.b(id, throwable);
        // CENTER_INSIDE shrinks the fallback to fit but never enlarges it.
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setImageResource(fallbackResId);
    }

}
