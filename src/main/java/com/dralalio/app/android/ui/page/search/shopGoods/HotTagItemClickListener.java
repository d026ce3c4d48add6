/*
 * Debounced click handler for one hot tag row that passes the bound item's name to the adapter's
 * listener, looked up through the holder at click time, and does nothing when no listener is set.
 */
package com.dralalio.app.android.ui.page.search.shopGoods;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.search.shopGoods.bean.SearchShopGoodsHotItemModel;

class HotTagItemClickListener extends DebouncedClickListener {

    final HotTagViewHolder holder;
    final SearchShopGoodsHotItemModel model;

    HotTagItemClickListener(HotTagViewHolder holder, SearchShopGoodsHotItemModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (holder.adapter.listener != null) {
            holder.adapter.listener.onValue(model.name);
        }
    }

}
