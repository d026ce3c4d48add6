/*
 * Opens the goods detail screen for one tapped item, building its key from the goods, the constant
 * 12 and the adapter's source tag.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.view.View;

import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.goods.detail.GoodsDetailActivity;
import com.dralalio.app.android.utils.GoodsKeyBuilder;

import java.util.ArrayList;

class FashionGoodsClickListener extends DebouncedClickListener {
    final FashionDetailAdapter host;
    final CYZSGoods goods;

    FashionGoodsClickListener(FashionDetailAdapter host, CYZSGoods goods) {
        this.host = host;
        this.goods = goods;
    }

    @Override
    public void onDebouncedClick(View v) {
        // A fresh list is built on every tap and holds only this one goods key.
        ArrayList<String> goodsKeyList = new ArrayList<>();
        goodsKeyList.add(GoodsKeyBuilder.buildGoodsKey(goods, 12, host.sourceTag));
        // The three numeric arguments are always 0 from this listener.
        GoodsDetailActivity.startWithFrom(host.context, 0, goodsKeyList, 0, 0);
    }
}
