/*
 * Handles the report text in the guide overlay. It opens the collocation test's report link
 * through the deep link router, but only when a test object and a non-empty link exist. It logs a
 * click statistic in every case.
 */
package com.dralalio.app.android.ui.page.collocation.fragment;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class GuideReportClickListener extends DebouncedClickListener {
    final CollocationSuitGuideLay guideLay;

    GuideReportClickListener(CollocationSuitGuideLay lay) {
        super();
        this.guideLay = lay;
    }

    @Override
    public void onDebouncedClick(View view) {
        if (AppContext.collocationTest != null && !TextUtils.isEmpty(AppContext.collocationTest.reportLink)) {
            DeepLinkRouter.openUri(AppContext.collocationTest.reportLink, this.guideLay.getContext(), true);
        }

        // Uses the same code and first argument as the guide-shown statistic, and differs only in
        // the last argument.
        StatisticsController.getInstance(AppContext.baseContext).statClickDefault(263, "3", "2");
    }
}
