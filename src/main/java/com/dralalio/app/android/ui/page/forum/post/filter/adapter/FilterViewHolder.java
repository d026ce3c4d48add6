/*
 * Caches the child views of one filter-list cell, looked up once at construction, so FilterAdapter
 * can bind without repeated lookups.
 */
package com.dralalio.app.android.ui.page.forum.post.filter.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.CYZSDraweeView;

class FilterViewHolder extends RecyclerView.ViewHolder {
    final FilterAdapter adapter;
    CYZSDraweeView image;
    TextView nameText;
    /**
     * filterView and addView sit in the same layout, and the adapter shows exactly one of them,
     * depending on whether the cell is the trailing add cell.
     */
    View filterView;
    View addView;
    View itemRoot;

    public FilterViewHolder(FilterAdapter adapter, View itemRoot) {
        super(itemRoot);
        this.adapter = adapter;
        this.itemRoot = itemRoot;
        image = (CYZSDraweeView) itemRoot.findViewById(R.id.image);
        nameText = (TextView) itemRoot.findViewById(R.id.label);
        filterView = itemRoot.findViewById(R.id.filter_image_view);
        addView = itemRoot.findViewById(R.id.add_image);
    }
}
