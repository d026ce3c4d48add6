/*
 * Opens the goods detail screen when a cart sku row is tapped, with repeated taps debounced.
 */
package com.dralalio.app.android.ui.page.cart.adapter;

import android.view.View;

import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.ui.page.goods.detail.GoodsDetailActivity;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.GoodsKeyBuilder;

import java.util.ArrayList;

class CartGoodsDetailListener extends DebouncedClickListener {

    final CartSkuViewHolder holder;
    final OrderSKU sku;

    CartGoodsDetailListener(CartSkuViewHolder holder, OrderSKU sku) {
        this.holder = holder;
        this.sku = sku;
    }

    @Override
    public void onDebouncedClick(View v) {
        ArrayList<String> goodsic = new ArrayList<>();
        // The key joins the sku's goods id, source type, source subtype and ydCustom through
        // GoodsKeyBuilder.joinKey, so the list passed to the detail screen holds just this one
        // goods.
        goodsic.add(GoodsKeyBuilder.joinKey(sku.goodsId, sku.sourceType, sku.sourceSubType, sku.ydCustom));
        GoodsDetailActivity.start(holder.adapter4.context, 0, goodsic, 0);
    }
}
