/*
 * Debounced click for the result header's report button. It opens the stored report link through
 * DeepLinkRouter when a test model exists. It finishes the result page in every case, even without
 * a model.
 */
package com.dralalio.app.android.ui.page.collocation;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class ReportClickListener extends DebouncedClickListener {
    final CollocationResultActivity activity;

    ReportClickListener(CollocationResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (AppContext.collocationTest != null) {
            DeepLinkRouter.openUri(AppContext.collocationTest.reportLink, activity, true);
        }
        activity.finish();
    }
}
