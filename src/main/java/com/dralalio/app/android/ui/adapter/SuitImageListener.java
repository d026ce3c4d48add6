package com.dralalio.app.android.ui.adapter;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.b.h_2;
import com.facebook.imagepipeline.g.f_2;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.utils.SuitUtils;

/**
 * suit的 ImageListener
 */
class SuitImageListener extends h_2<f_2> {
    final SuitAdapter adapter;
    final CYZSSuit suit;
    final SuitItemViews holder;

    SuitImageListener(SuitAdapter adapter, CYZSSuit suit, SuitItemViews holder) {
        this.adapter = adapter;
        this.suit = suit;
        this.holder = holder;
    }

    @Override
    public void a(String id, f_2 imageInfo, Animatable animatable) {
        // This calls the base handler first, then adds this suit's scaled marks into the row's
        // image container. bindItem emptied that container before the load.
        super.a(id, imageInfo, animatable);
        SuitUtils.showScaledSuitMarks(adapter.context, suit, holder.imageContainer, true);
    }

    @Override
    public void b(String id, Throwable throwable) {
        super.b(id, throwable);
    }
}
