/*
 * Receives the goods-id callback from a recommended-goods cell and logs an analytics event tagged
 * with whether the user's collected list is empty. The callback's data argument is unused; the
 * flag and goods id are read from the holder when it fires.
 */
package com.dralalio.app.android.ui.page.user.collect.goods.vh;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.listener.ResultCallback;

import java.util.HashMap;
import java.util.Map;

class CollectGuessGoodsClickListener implements ResultCallback<String> {
    final CollectGuessGoodsVH holder;

    CollectGuessGoodsClickListener(CollectGuessGoodsVH holder) {
        this.holder = holder;
    }

    @Override
    public void onResult(String data) {
        Map<String, String> params = new HashMap<>();
        params.put("emptyGoods", String.valueOf(holder.isCollectGoodsEmpty));
        params.put("goodsId", holder.goodsModel.goodsModel.getGoodsId());
        EventStats.trackEventWithType("favoriteGoods", "mayLike", "enterGoods", "", params);
    }
}
