/*
 * Holds one works row. Its itemView field narrows the base itemView to ContentWorkItemView, so the
 * constructor throws ClassCastException for any other view.
 */
package com.dralalio.app.android.ui.page.user.person;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.app.android.ui.page.user.person.view.ContentWorkItemView;

class WorkViewHolder extends RecyclerView.ViewHolder {

    final WorkAdapter adapter;

    public ContentWorkItemView itemView;

    public WorkViewHolder(WorkAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.itemView = (ContentWorkItemView) itemView;
    }
}
