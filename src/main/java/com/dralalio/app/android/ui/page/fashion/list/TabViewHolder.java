/*
 * View holder for one category tab: root is the item view, whose margins and click listener
 * CategoryTabAdapter sets, and onCreateViewHolder assigns tabText and indicator.
 */
package com.dralalio.app.android.ui.page.fashion.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

class TabViewHolder extends RecyclerView.ViewHolder {

    public View root;
    public TextView tabText;
    public View indicator;

    public TabViewHolder(View itemView) {
        super(itemView);
        root = itemView;
    }
}
