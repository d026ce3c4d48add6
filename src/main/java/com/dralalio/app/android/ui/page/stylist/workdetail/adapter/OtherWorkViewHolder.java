/*
 * Wraps an other-work row of the work detail list; the inflated root must be a
 * WorkDetailOtherWorkItemView, which the cast exposes so WorkDetailAdapter can bind the model.
 */
package com.dralalio.app.android.ui.page.stylist.workdetail.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.app.android.ui.page.stylist.view.workdetail.WorkDetailOtherWorkItemView;

/**
 *
 * 类说明：作品详情——其他作品ViewHolder
 */
class OtherWorkViewHolder extends RecyclerView.ViewHolder {

    final WorkDetailAdapter adapter;

    public WorkDetailOtherWorkItemView otherWorkView;

    public OtherWorkViewHolder(WorkDetailAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        otherWorkView = (WorkDetailOtherWorkItemView) itemView;
    }

}
