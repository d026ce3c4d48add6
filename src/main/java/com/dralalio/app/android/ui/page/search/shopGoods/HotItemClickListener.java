/*
 * Debounced click handler for one hot item that reports the item's name to the owning adapter's
 * itemClickListener.
 */
package com.dralalio.app.android.ui.page.search.shopGoods;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.search.shopGoods.bean.SearchShopGoodsHotItemModel;

class HotItemClickListener extends DebouncedClickListener {
    final HotItemViewHolder holder;
    final SearchShopGoodsHotItemModel item;

    HotItemClickListener(HotItemViewHolder holder, SearchShopGoodsHotItemModel item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The listener is looked up on each click through the holder's adapter, so a later
        // setItemClickListener call is honoured and a null one makes the click do nothing.
        if (holder.adapter.itemClickListener != null) {
            holder.adapter.itemClickListener.onResult(item.name);
        }
    }
}
