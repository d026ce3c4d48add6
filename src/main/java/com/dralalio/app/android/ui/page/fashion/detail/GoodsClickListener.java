/*
 * Opens goods detail for one goods item. It builds a single key from the goods, the value 12 and
 * the owning adapter's sourceTag, puts it in a one-element list, and starts GoodsDetailActivity
 * with it.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.view.View;

import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.goods.detail.GoodsDetailActivity;
import com.dralalio.app.android.utils.GoodsKeyBuilder;

import java.util.ArrayList;

/**
 * 打开商品详情
 */
class GoodsClickListener extends DebouncedClickListener {
    final FashionDetailAdapter4 owner;
    final CYZSGoods goods;

    GoodsClickListener(FashionDetailAdapter4 owner, CYZSGoods goods) {
        this.owner = owner;
        this.goods = goods;
    }

    @Override
    public void onDebouncedClick(View v) {
        ArrayList<String> goodsList = new ArrayList<>();
        // sourceTag is read from the adapter at click time, not when the listener is built.
        goodsList.add(GoodsKeyBuilder.buildGoodsKey(goods, 12, owner.sourceTag));
        // The list holds only this item, and the index and trailing arguments passed are all 0.
        GoodsDetailActivity.startWithFrom(owner.context, 0, goodsList, 0, 0);
    }
}
