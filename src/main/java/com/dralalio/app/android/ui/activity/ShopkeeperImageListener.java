package com.dralalio.app.android.ui.activity;

import android.graphics.PointF;
import android.graphics.drawable.Animatable;

import com.facebook.drawee.b.h_2;
import com.facebook.drawee.e.a_2;
import com.facebook.imagepipeline.g.f_2;

/**
 * There is one listener per index, and each delivered image goes to shareImageView at that same
 * index.
 */
class ShopkeeperImageListener extends h_2<f_2> {
    final ShareShopkeeperActivity activity;
    final int index;

    ShopkeeperImageListener(ShareShopkeeperActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void a(String id, f_2 imageInfo, Animatable animatable) {
        // Base handling runs before the view is updated.
        super.a(id, imageInfo, animatable);
        ((a_2) activity.shareImageView.a()).a(new PointF(0.5f, 1.0f));
        activity.shareImageView.a(index, imageInfo);
    }
}
