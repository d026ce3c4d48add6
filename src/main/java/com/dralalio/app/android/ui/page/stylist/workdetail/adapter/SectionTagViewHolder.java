/*
 * Wraps a section heading row of the work detail list; the inflated root must be a
 * WorkDetailSectionTagView, which the cast exposes so WorkDetailAdapter can set its title.
 */
package com.dralalio.app.android.ui.page.stylist.workdetail.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.app.android.ui.page.stylist.view.workdetail.WorkDetailSectionTagView;

/**
 *
 * 类说明：作品详情——大分区ViewHolder
 */
class SectionTagViewHolder extends RecyclerView.ViewHolder {

    final WorkDetailAdapter adapter;

    public WorkDetailSectionTagView sectionTagView;

    public SectionTagViewHolder(WorkDetailAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        sectionTagView = (WorkDetailSectionTagView) itemView;
    }
}
