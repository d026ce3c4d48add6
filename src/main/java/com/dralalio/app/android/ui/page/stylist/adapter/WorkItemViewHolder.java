/*
 * Holder for one work row; StylistWorkAdapter casts its itemView to the popular or the normal item
 * view when binding.
 */
package com.dralalio.app.android.ui.page.stylist.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class WorkItemViewHolder extends RecyclerView.ViewHolder {
    final StylistWorkAdapter adapter;

    public WorkItemViewHolder(StylistWorkAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
