/*
 * Handles debounced taps on a collected-goods cell. It opens the goods detail screen for the
 * cell's bound goods and then logs an analytics event. The holder's goodsModel is read at click
 * time, so the tap targets whatever the holder bound last.
 */
package com.dralalio.app.android.ui.page.user.collect.goods.vh;

import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.bean.CYZSGGoodsModel;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.goods.detail.GoodsDetailActivity;
import com.dralalio.app.android.utils.GoodsKeyBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class CollectGoodsClickListener extends DebouncedClickListener {
    final CollectGoodsVH holder;

    CollectGoodsClickListener(CollectGoodsVH holder) {
        this.holder = holder;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Taps before the first bindTo leave goodsModel null and are ignored.
        if (holder.goodsModel != null) {

            ArrayList<String> keys = new ArrayList<>();
            // The detail screen receives a one-element key list built from the goods plus the
            // holder's source type and subtype.
            keys.add(GoodsKeyBuilder.buildGoodsKey(CYZSGGoodsModel.converToGoods(holder.goodsModel.goodsModel), holder.getSourceType(), holder.getSourceSubType()));
            GoodsDetailActivity.start(holder.mContext, 0, keys, 0);

            Map<String, String> params = new HashMap<>();
            // Always "false" here because this listener serves only collected goods; the
            // recommended-goods listener reports the real flag.
            params.put("emptyGoods", "false");
            params.put("goodsId", holder.goodsModel.goodsModel.getGoodsId());
            EventStats.trackEventWithType("favoriteGoods", "like", "enterGoods", "", params);
        }
    }
}
