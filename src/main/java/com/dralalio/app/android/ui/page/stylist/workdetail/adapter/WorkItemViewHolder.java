/*
 * Wraps the main work row of the work detail list; the inflated root must be a
 * WorkDetailWorkItemView, which the cast exposes so WorkDetailAdapter can bind the model and
 * dialog.
 */
package com.dralalio.app.android.ui.page.stylist.workdetail.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.app.android.ui.page.stylist.view.workdetail.WorkDetailWorkItemView;

/**
 *
 * 类说明：作品详情——作品ViewHolder
 */
class WorkItemViewHolder extends RecyclerView.ViewHolder {

    final WorkDetailAdapter adapter;

    public WorkDetailWorkItemView workItemView;

    public WorkItemViewHolder(WorkDetailAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        workItemView = (WorkDetailWorkItemView) itemView;
    }
}
