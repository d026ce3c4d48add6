/*
 * Receives the cell's goods-id result from CYZSGoodsItemLay and turns it into a call to the
 * adapter's itemClickListener4, passing the holder's item layout as the clicked view.
 */
package com.dralalio.app.android.ui.adapter;

import com.dralalio.app.android.listener.ResultCallback;

class GoodsItemClickCallback implements ResultCallback<String> {
    final GoodsItemAdapter adapter;
    final GoodsItemViewHolder holder;

    GoodsItemClickCallback(GoodsItemAdapter adapter, GoodsItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onResult(String s) {

        // The listener is read from the adapter at click time, not at bind time, so it can be set
        // after binding.
        if (adapter.itemClickListener4 != null) {
            adapter.itemClickListener4.onClick(holder.itemLayout);
        }
    }
}
