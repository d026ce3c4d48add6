/*
 * Opens the goods detail screen for one goods item when its view is clicked. As a
 * DebouncedClickListener, it does its work in onDebouncedClick.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.view.View;

import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.goods.detail.GoodsDetailActivity;
import com.dralalio.app.android.utils.GoodsKeyBuilder;

import java.util.ArrayList;

class FashionGoodsDetailClickListener extends DebouncedClickListener {

    final FashionDetailAdapter4 owner;
    final CYZSGoods goods;

    FashionGoodsDetailClickListener(FashionDetailAdapter4 owner, CYZSGoods goods) {
        this.owner = owner;
        this.goods = goods;
    }

    /**
     * Builds a one-element key list from the goods, the constant 12 and the owner's sourceTag. It
     * then starts the detail activity with the owner's context and index 0 into that list.
     */
    @Override
    public void onDebouncedClick(View view) {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(GoodsKeyBuilder.buildGoodsKey(this.goods, 12, owner.sourceTag));
        GoodsDetailActivity.startWithFrom(owner.context, 0, arrayList, 0, 0);
    }
}
