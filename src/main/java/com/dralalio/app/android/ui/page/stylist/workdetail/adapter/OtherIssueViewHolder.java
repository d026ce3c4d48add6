/*
 * Wraps an other-issue row of the work detail list; the inflated root must be a
 * WorkDetailOtherIssueItemView, which the cast exposes so WorkDetailAdapter can bind the model.
 */
package com.dralalio.app.android.ui.page.stylist.workdetail.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.app.android.ui.page.stylist.view.workdetail.WorkDetailOtherIssueItemView;

/**
 *
 * 类说明：作品详情——其他话题ViewHolder
 */
class OtherIssueViewHolder extends RecyclerView.ViewHolder {

    final WorkDetailAdapter adapter;

    public WorkDetailOtherIssueItemView otherIssueView;

    public OtherIssueViewHolder(WorkDetailAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        otherIssueView = (WorkDetailOtherIssueItemView) itemView;
    }
}
