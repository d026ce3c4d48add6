package com.dralalio.app.android.ui.page.newgoodsgroupbuy.views;

import android.graphics.drawable.Animatable;
import android.view.ViewGroup;

import com.facebook.drawee.b.h_2;
import com.facebook.imagepipeline.g.f_2;

class ItemImageSizeListener extends h_2<f_2> {
    final NGGBItemView itemView;

    ItemImageSizeListener(NGGBItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void a(String id, f_2 imageInfo, Animatable imageAnimatable) {
        super.a(id, imageInfo, imageAnimatable);
        ViewGroup.LayoutParams layoutParams = this.itemView.iconImage.getLayoutParams();
        // keep the loaded image's aspect ratio at the current width
        if (layoutParams != null && imageInfo != null && imageInfo.a() > 0 && imageInfo.b() > 0) {
            // Multiplying before dividing keeps integer precision: width 300 with a() 600 and b()
            // 900 gives height 450. The positive checks avoid dividing by zero.
            layoutParams.height = layoutParams.width * imageInfo.b() / imageInfo.a();
            this.itemView.iconImage.setLayoutParams(layoutParams);
        }

    }
}
