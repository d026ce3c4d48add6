/*
 * Turns a goods cell's id callback into a view click: the result string is ignored and the
 * adapter's itemClickListener, if set, receives the cell view.
 */
package com.dralalio.app.android.ui.page.icy.home.goods;

import com.dralalio.app.android.listener.ResultCallback;

class GoodsItemClickListener implements ResultCallback<String> {
    final GoodsAdapter adapter;
    final GoodsViewHolder holder;

    GoodsItemClickListener(GoodsAdapter adapter, GoodsViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onResult(String result) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onClick(holder.goodsView);
        }
    }
}
