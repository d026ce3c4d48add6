/*
 * Handles taps on a footprint goods row: when the holder has a bound model with a non-empty link,
 * it logs a footprint click and opens the link through DeepLinkRouter; a second event is logged
 * for any bound model, with or without a link.
 */
package com.dralalio.app.android.ui.page.user.track.goods.vh;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.ui.recyclerAdapter.ItemClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class GoodsClickListener implements ItemClickListener {

    final GoodsVH holder;

    GoodsClickListener(GoodsVH holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(int position, View view) {
        if (holder.model != null) {
            if (!TextUtils.isEmpty(holder.model.link)) {
                EventStats.trackEventWithType("footprint", "", "goods", "click", null);//单品页点击
                DeepLinkRouter.openUri(holder.model.link, holder.mContext, true);
            }
            EventStats.trackEventWithType("more", "", "identifyImage", "goodsClick", null);//识图点击单品条目
        }
    }
}
