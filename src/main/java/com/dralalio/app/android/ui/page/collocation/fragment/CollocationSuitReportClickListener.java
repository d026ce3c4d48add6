/*
 * Handles a debounced tap on one report item: it opens report.linkUrl through DeepLinkRouter with
 * the stub's activity, then sends a click statistic carrying report.itemName. The reply to that
 * statistic goes to a CollocationSuitRequestCallback whose handlers are empty, so nothing here
 * reacts to its success or failure.
 */
package com.dralalio.app.android.ui.page.collocation.fragment;

import android.view.View;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.page.collocation.report.ReportTag;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * Describe: 报告项点击事件
 */
class CollocationSuitReportClickListener extends DebouncedClickListener {
    final CollocationSuitStub suitStub;
    final ReportTag report;

    CollocationSuitReportClickListener(CollocationSuitStub suitStub, ReportTag report) {
        this.suitStub = suitStub;
        this.report = report;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(report.linkUrl , suitStub.activity, true);
        StatisticsController.getInstance(suitStub.activity).statClickWithSubType(174, "1", report.itemName, new CollocationSuitRequestCallback(this));
    }
}
