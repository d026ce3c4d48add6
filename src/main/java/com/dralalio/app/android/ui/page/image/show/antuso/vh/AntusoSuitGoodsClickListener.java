/*
 * Debounced click handler for a whole suit card. It reads the holder's current suitModel at click
 * time, so the one listener set in findView serves every bind, and it does nothing until a model
 * has been bound.
 */
package com.dralalio.app.android.ui.page.image.show.antuso.vh;

import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class AntusoSuitGoodsClickListener extends DebouncedClickListener {
    final AntusoSuitGoodsVH holder;

    AntusoSuitGoodsClickListener(AntusoSuitGoodsVH antusoSuitGoodsVH) {
        this.holder = antusoSuitGoodsVH;
    }

    @Override
    public void onDebouncedClick(View view) {
        if (this.holder.suitModel != null) {
            DeepLinkRouter.openUri(this.holder.suitModel.link, this.holder.mContext, true);
            EventStats.trackEventWithType("", "", "identifyImage", "suitClick", null);
        }
    }
}
