package com.dralalio.app.android.ui.page.collocation;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.click.SafeClickListener;
import com.dralalio.app.android.utils.UriRouter;

class LookAllReportClickListener extends SafeClickListener {

    final CollocationResultActivity activity;

    LookAllReportClickListener(CollocationResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {
        UriRouter.routeSimple(AppContext.collocationTestModel.reportLink, activity, true);
        activity.finish();
    }
}
