/*
 * Holds a header, footer or empty view, together with the HeaderFooterAdapter that created the
 * holder.
 */
package com.dralalio.app.android.widget.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * HeaderAndFooterRecycleView的嵌套
 */
class HeaderFooterViewHolder extends RecyclerView.ViewHolder {
    final HeaderFooterAdapter adapter;

    public HeaderFooterViewHolder(HeaderFooterAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
