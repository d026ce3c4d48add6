/*
 * Holds the container that CollocationReportAdapter empties and refills on every bind, with one
 * view per non-empty tag group.
 */
package com.dralalio.app.android.ui.page.collocation.report;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.dralalio.app.android.R;

class TagGroupViewHolder extends RecyclerView.ViewHolder {
    LinearLayout tagContainer;
    final CollocationReportAdapter adapter;

    public TagGroupViewHolder(CollocationReportAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        tagContainer = (LinearLayout) itemView.findViewById(R.id.tagGroupContainer);
    }
}
