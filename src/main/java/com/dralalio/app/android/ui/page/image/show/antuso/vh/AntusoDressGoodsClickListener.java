/*
 * Item click handler for a single good inside a dress row. It opens the good's link through
 * DeepLinkRouter with the holder's context, then records a goodsClick event. Unlike the dress and
 * suit listeners, it is not a DebouncedClickListener; it is attached through setItemClickListener.
 */
package com.dralalio.app.android.ui.page.image.show.antuso.vh;

import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.ui.page.image.show.antuso.model.AntusoDressGoodsModel;
import com.dralalio.app.android.ui.recyclerAdapter.ItemClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class AntusoDressGoodsClickListener implements ItemClickListener {
    final AntusoDressGoodsVH holder;
    final AntusoDressGoodsModel model;

    AntusoDressGoodsClickListener(AntusoDressGoodsVH antusoDressGoodsVH, AntusoDressGoodsModel antusoDressGoodsModel) {
        this.holder = antusoDressGoodsVH;
        this.model = antusoDressGoodsModel;
    }

    @Override
    public void onItemClick(int i, View view) {
        DeepLinkRouter.openUri(this.model.getLink(), this.holder.mContext, true);
        EventStats.trackEventWithType("current", "", "identifyImage", "goodsClick", null);
    }
}
