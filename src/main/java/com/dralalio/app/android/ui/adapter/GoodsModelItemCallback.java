/*
 * Forwards a result from a goods model row to the adapter's itemClickListener3, passing the row's
 * layout as the clicked view. The result string is ignored, and nothing happens when no listener
 * is set.
 */
package com.dralalio.app.android.ui.adapter;

import com.dralalio.app.android.listener.ResultCallback;

class GoodsModelItemCallback implements ResultCallback<String> {

    final GoodsModelAdapter adapter;
    final GoodsModelViewHolder holder;
    GoodsModelItemCallback(GoodsModelAdapter adapter,GoodsModelViewHolder holder) {
        this.adapter = adapter;
        this.holder=holder;
    }

    @Override
    public void onResult(String result) {
        if (adapter.itemClickListener3 != null) {
            adapter.itemClickListener3.onClick(holder.goodsItemLay);
        }
    }
}
