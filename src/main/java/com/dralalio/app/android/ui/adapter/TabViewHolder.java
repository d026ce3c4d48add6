/*
 * Holds one tab row's views: the item view itself as root, plus the title text and the selection
 * indicator found by id, which TabAdapter recolors and shows or hides on each bind.
 */
package com.dralalio.app.android.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;

class TabViewHolder extends RecyclerView.ViewHolder {
    public View indicator;
    public View root;
    public TextView title;

    public TabViewHolder(View itemView) {
        super(itemView);
        this.root = itemView;
        this.title = (TextView) itemView.findViewById(R.id.title);
        this.indicator = itemView.findViewById(R.id.indicator);
    }
}
