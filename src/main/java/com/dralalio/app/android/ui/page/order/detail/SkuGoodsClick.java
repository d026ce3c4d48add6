/*
 * Opens goods detail for one order line. It joins the SKU's goods id, source type, source subtype
 * and custom field into a single key and passes that key as a one-element list.
 */
package com.dralalio.app.android.ui.page.order.detail;

import android.view.View;

import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.goods.detail.GoodsDetailActivity;
import com.dralalio.app.android.utils.GoodsKeyBuilder;

import java.util.ArrayList;

class SkuGoodsClick extends DebouncedClickListener {
    final CYZSOrderDetailActivity activity;
    final OrderSKU sku;

    SkuGoodsClick(CYZSOrderDetailActivity activity, OrderSKU sku) {
        this.activity = activity;
        this.sku = sku;
    }

    @Override
    public void onDebouncedClick(View v) {
        // A list is built for a single key because GoodsDetailActivity.start takes a list of keys.
        ArrayList<String> keys = new ArrayList<>();
        keys.add(GoodsKeyBuilder.joinKey(sku.goodsId, sku.sourceType, sku.sourceSubType, sku.ydCustom));
        GoodsDetailActivity.start(activity, 0, keys, 0);
    }
}
