/*
 * Wraps a similar recommendation row; the inflated root must be a WorkDetailSimilarItemView, which
 * the cast exposes so WorkDetailAdapter can bind the model to it.
 */
package com.dralalio.app.android.ui.page.stylist.workdetail.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.app.android.ui.page.stylist.view.workdetail.WorkDetailSimilarItemView;

/**
 *
 * 类说明：作品详情——相似推荐ViewHolder
 */
class SimilarItemViewHolder extends RecyclerView.ViewHolder {

    final WorkDetailAdapter adapter;

    public WorkDetailSimilarItemView similarItemView;

    public SimilarItemViewHolder(WorkDetailAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        similarItemView = (WorkDetailSimilarItemView) itemView;
    }
}
