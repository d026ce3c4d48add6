/*
 * A plain RecyclerView holder that wraps one item view and adds no fields of its own.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ItemViewHolder extends RecyclerView.ViewHolder {

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
