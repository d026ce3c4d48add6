/*
 * On a debounced tap on a report tag, opens the tag's link through DeepLinkRouter, then logs a
 * click statistic carrying the tag name.
 */
package com.dralalio.app.android.ui.page.collocation.report;

import android.view.View;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class TagClickListener extends DebouncedClickListener {
    final ReportTag tag;
    final CollocationReportAdapter adapter;

    TagClickListener(CollocationReportAdapter adapter, ReportTag item) {
        this.adapter = adapter;
        this.tag = item;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(tag.linkUrl, adapter.context, true);
        // The reply goes to TagRequestCallback, which ignores both success and failure.
        StatisticsController.getInstance(adapter.context)
                .statClickWithSubType(174, "1", tag.itemName, new TagRequestCallback(this));
    }
}
