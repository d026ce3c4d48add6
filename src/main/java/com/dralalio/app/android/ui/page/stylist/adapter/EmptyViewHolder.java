/*
 * Holder wrapping a blank View, which StylistWorkAdapter creates for any view type other than 1 or
 * 2.
 */
package com.dralalio.app.android.ui.page.stylist.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class EmptyViewHolder extends RecyclerView.ViewHolder {
    final StylistWorkAdapter adapter;

    public EmptyViewHolder(StylistWorkAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
