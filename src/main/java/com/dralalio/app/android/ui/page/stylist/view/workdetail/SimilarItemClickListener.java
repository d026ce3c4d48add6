/*
 * Handles a debounced tap on a similar-work tile: it opens the work detail screen for that tile's
 * work and records click statistic 228.
 */
package com.dralalio.app.android.ui.page.stylist.view.workdetail;

import android.view.View;

import com.dralalio.app.android.bean.stylist.workdetail.WorkDetailViewModel;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.stylist.StyWorkDetailActivity;

class SimilarItemClickListener extends DebouncedClickListener {
    final WorkDetailSimilarItemView view;
    final WorkDetailViewModel model;

    SimilarItemClickListener(WorkDetailSimilarItemView view, WorkDetailViewModel model) {
        this.view = view;
        this.model = model;
    }

    @Override // com.dralalio.app.android.listener.DebouncedClickListener
    public void onDebouncedClick(View view) {
        // The userId and workId come from the bound model and are passed with source 41 and an
        // empty string. The statistic is recorded after the start call on every tap.
        StyWorkDetailActivity.startWithSource(this.view.getContext(), this.model.userId, this.model.workId, 41, "");
        StatisticsController.getInstance(this.view.getContext()).statClickDefault(228, "", "");
    }
}
