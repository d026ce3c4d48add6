/*
 * Handles a debounced tap on an other-issue card: it opens the model's link through DeepLinkRouter
 * and records click statistic 229.
 */
package com.dralalio.app.android.ui.page.stylist.view.workdetail;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.bean.stylist.workdetail.WorkDetailViewModel;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class OtherIssueClickListener extends DebouncedClickListener {
    final WorkDetailOtherIssueItemView view;
    final WorkDetailViewModel model;

    OtherIssueClickListener(WorkDetailOtherIssueItemView view, WorkDetailViewModel model) {
        this.view = view;
        this.model = model;
    }

    @Override // com.dralalio.app.android.listener.DebouncedClickListener
    public void onDebouncedClick(View view) {
        // Unlike the goods card, the statistic below is recorded even when the link is empty and
        // nothing opens. There is no listener hook here.
        if (!TextUtils.isEmpty(this.model.link)) {
            DeepLinkRouter.openUri(this.model.link, this.view.getContext(), true);
        }
        StatisticsController.getInstance(this.view.getContext()).statClickDefault(229, "", "");
    }
}
