package com.dralalio.app.android.ui.page.newgoodsgroupbuy.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Plain holder. NGGBGoodsAdapter creates the NGGBItemView and casts itemView back to it.
 */
class GoodsItemViewHolder extends RecyclerView.ViewHolder {
    public GoodsItemViewHolder(View itemView) {
        super(itemView);
    }
}
