/*
 * Opens GoodsDetailActivity for the selected SKU. It passes a one-element key list joined from the
 * source given at construction and the SKU's sourceType, sourceSubType and ydCustom.
 */
package com.dralalio.app.android.widget;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.goods.detail.GoodsDetailActivity;
import com.dralalio.app.android.utils.GoodsKeyBuilder;

import java.util.ArrayList;

class SkuDetailClickListener extends DebouncedClickListener {
    final SkuItemView skuItemView;
    final String source;

    SkuDetailClickListener(SkuItemView skuItemView, String source) {
        this.skuItemView = skuItemView;
        this.source = source;
    }

    @Override
    public void onDebouncedClick(View v) {
        // A list is built even for a single key because GoodsDetailActivity.start takes an
        // ArrayList of keys.
        ArrayList<String> skuKeys = new ArrayList<String>();
        skuKeys.add(GoodsKeyBuilder.joinKey(source, skuItemView.selectedSku.sourceType, skuItemView.selectedSku.sourceSubType, skuItemView.selectedSku.ydCustom));
        GoodsDetailActivity.start(skuItemView.context, 0, skuKeys);
    }
}
