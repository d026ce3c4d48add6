/*
 * Debounced click handler for a goods cell. It opens GoodsDetailActivity with a one-element key
 * list, built from the goods item and the adapter's sort settings. The detail view starts at index
 * 0 and receives the adapter's sourceType.
 */
package com.dralalio.app.android.adapter;

import android.view.View;

import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.goods.detail.GoodsDetailActivity;
import com.dralalio.app.android.utils.GoodsKeyBuilder;

import java.util.ArrayList;

class GoodsItemClickListener extends DebouncedClickListener {

    final GoodsAdapter owner;

    final CYZSGoods goods;


    GoodsItemClickListener(GoodsAdapter owner, CYZSGoods goods) {
        this.owner = owner;
        this.goods = goods;
    }

    @Override
    public void onDebouncedClick(View v) {
        ArrayList<String> keyList = new ArrayList<>();
        keyList.add(GoodsKeyBuilder.buildGoodsKey(goods, owner.sortType, owner.sortKey));
        GoodsDetailActivity.start(owner.context, 0, keyList, owner.sourceType);
    }
}
