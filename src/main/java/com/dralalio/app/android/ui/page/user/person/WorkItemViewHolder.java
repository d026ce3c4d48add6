/*
 * Holds one row of WorkListAdapter's recycler list and exposes its root view as a
 * ContentWorkItemView; the itemView passed in must be of that type, or the cast throws.
 */
package com.dralalio.app.android.ui.page.user.person;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.app.android.ui.page.user.person.view.ContentWorkItemView;

class WorkItemViewHolder extends RecyclerView.ViewHolder {

    final WorkListAdapter owner;
    public ContentWorkItemView workItemView;

    public WorkItemViewHolder(WorkListAdapter adapter, View itemView) {
        super(itemView);
        this.owner = adapter;
        this.workItemView = (ContentWorkItemView)itemView;
    }
}
