/*
 * Bare holder for a tab view; the adapter works on holder.itemView directly.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class TabViewHolder extends RecyclerView.ViewHolder {
    public TabViewHolder(View itemView) {
        super(itemView);
    }
}
