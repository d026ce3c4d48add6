/*
 * Opens the goods detail page for the clicked card, passing one key built from the goods' id,
 * source type, source subtype and ydCustom value.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.goods;

import android.view.View;

import com.dralalio.app.android.bean.newgoodsgroupby.NGGBGoods;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.goods.detail.GoodsDetailActivity;
import com.dralalio.app.android.utils.GoodsKeyBuilder;

import java.util.ArrayList;

class GoodsItemClickListener extends DebouncedClickListener {
    final GoodsAdapter adapter;
    final NGGBGoods goods;

    GoodsItemClickListener(GoodsAdapter adapter, NGGBGoods goods) {
        this.adapter = adapter;
        this.goods = goods;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The detail page takes a list of keys; here it holds one entry and the start index is 0.
        ArrayList<String> goodsList = new ArrayList<String>();
        // The source type and subtype go through GoodsKeyBuilder with the fallbacks 10 and an
        // empty string before being joined into the key.
        int sourceType = GoodsKeyBuilder.pickNonZero(10, goods.sourceType);
        String sourceSubType = GoodsKeyBuilder.preferNonEmpty("", goods.sourceSubType);
        goodsList.add(GoodsKeyBuilder.joinKey(goods.goodsId, sourceType, sourceSubType, goods.ydCustom));
        GoodsDetailActivity.start(adapter.context, 0, goodsList);
    }
}
