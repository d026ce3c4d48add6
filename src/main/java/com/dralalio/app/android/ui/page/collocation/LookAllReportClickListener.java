/*
 * Debounced result-page handler that opens the global test model's report link, then finishes the
 * result activity.
 */
package com.dralalio.app.android.ui.page.collocation;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class LookAllReportClickListener extends DebouncedClickListener {

    final CollocationResultActivity activity;

    LookAllReportClickListener(CollocationResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The global model is read without a null check, so it must be set before this tap.
        DeepLinkRouter.openUri(AppContext.collocationTestModel.reportLink, activity, true);
        activity.finish();
    }
}
