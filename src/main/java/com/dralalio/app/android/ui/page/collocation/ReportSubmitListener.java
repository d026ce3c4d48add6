/*
 * A debounced tap on a report tag opens the tag's linkUrl through DeepLinkRouter. It then records
 * a click statistic that carries the tag's itemName, and ReportSubmitCallback receives the
 * response.
 */
package com.dralalio.app.android.ui.page.collocation;

import android.view.View;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.collocation.report.ReportTag;
import com.dralalio.app.android.utils.DeepLinkRouter;

class ReportSubmitListener extends DebouncedClickListener {

    final CollocationResultActivity activity;
    final ReportTag params;

    ReportSubmitListener(CollocationResultActivity activity,ReportTag params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(params.linkUrl,activity, true);
        // The statistic uses event code 174 and sub type "1", and the item name tells which tag
        // was tapped.
        StatisticsController.getInstance(activity).statClickWithSubType(174,"1",params.itemName,new ReportSubmitCallback(this));
    }
}
