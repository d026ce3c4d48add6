/*
 * Handles a debounced tap on a goods card by opening the model's link and recording click
 * statistic 226.
 */
package com.dralalio.app.android.ui.page.stylist.view.workdetail;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.bean.stylist.workdetail.WorkDetailViewModel;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class GoodsLinkClickListener extends DebouncedClickListener {
    final WorkDetailGoodsItemView view;
    final WorkDetailViewModel model;

    GoodsLinkClickListener(WorkDetailGoodsItemView view, WorkDetailViewModel model) {
        this.view = view;
        this.model = model;
    }

    @Override // com.dralalio.app.android.listener.DebouncedClickListener
    public void onDebouncedClick(View view) {
        // With an empty link nothing happens at all, not even the statistic.
        if (!TextUtils.isEmpty(this.model.link)) {
            // A listener set through setListener takes the link with source 42 in place of the
            // default deep-link routing, so the host decides how to open it. With no listener the
            // link goes to DeepLinkRouter.
            if (this.view.listener != null) {
                this.view.listener.onItemChosen(this.model.link, 42);
            } else {
                DeepLinkRouter.openUri(this.model.link, this.view.getContext(), true);
            }
            StatisticsController.getInstance(this.view.getContext()).statClickDefault(226, "", "");
        }
    }
}
