/*
 * GoodsListAdapter sets one on each bound item; any result, whatever its string, forwards a click
 * on the item view to the adapter's listener, if one is set.
 */
package com.dralalio.app.android.ui.suitlist;

import com.dralalio.app.android.click.ValueCallback2;

class GoodsItemClickCallback implements ValueCallback2<String> {
    final GoodsListAdapter adapter;
    final GoodsItemViewHolder holder;

    GoodsItemClickCallback(GoodsListAdapter adapter, GoodsItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onResult(String o) {
        if (adapter.itemClickListener2 != null) {
            adapter.itemClickListener2.onClick(holder.itemView);
        }
    }
}
