/*
 * Debounced click handler on the CollocationSuitGuideLay that opens the configured report link, if
 * any, and then records a click statistic.
 */
package com.dralalio.app.android.ui.page.collocation.fragment;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class SureClickListener extends DebouncedClickListener {
    final CollocationSuitGuideLay lay;

    SureClickListener(CollocationSuitGuideLay lay) {
        this.lay = lay;
    }

    @Override
    public void onDebouncedClick(View v) {
        // With no app config or an empty link, navigation is skipped.
        if (AppContext.appConfig != null && !TextUtils.isEmpty(AppContext.appConfig.reportLink)) {
            DeepLinkRouter.openUri(AppContext.appConfig.reportLink, lay.getContext(), true);
        }
        // Recorded on every click, even when no link was opened.
        StatisticsController.getInstance(AppContext.baseContext).statClickDefault(263, "3", "2");
    }
}
